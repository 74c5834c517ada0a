/*
 * Takes a free-hand outline over the cropped photo and cuts the photo along it. onCreate shows a
 * mutable copy, preview, on which the trace is drawn in red, while source stays clean. onTouch
 * records each point, in bitmap pixels, into the Path outline. cutOut closes that path and uses it
 * as a mask over source. outline exists only after a touch-down, which is why onClick checks it
 * for null.
 */
package jalmenex.JeepPhotoEditor.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import jalmenex.JeepPhotoEditor.R;

import unnamed.BitmapStore;

/**
 * Free crop screen. It shows BitmapStore.croppedBitmap; the user traces an outline with a finger.
 * Done keeps what lies inside the outline, transparent outside, stores it back in
 * BitmapStore.croppedBitmap and opens Edit_Activity. With no outline the whole picture goes on.
 */
public class FreeCropActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    public ImageView freeCropImage;
    public Bitmap source, preview;
    public Canvas previewCanvas;
    public final Paint tracePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path outline;
    public float lastX, lastY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_crop);
        source = BitmapStore.croppedBitmap;
        // The outline is drawn on a copy, so the cut is taken from the untouched source.
        preview = source.copy(Bitmap.Config.ARGB_8888, true);
        previewCanvas = new Canvas(preview);
        // A thin red stroke marks the trace on the preview only; it never reaches the cut.
        tracePaint.setStyle(Paint.Style.STROKE);
        tracePaint.setStrokeWidth(4);
        tracePaint.setColor(Color.RED);
        freeCropImage = findViewById(R.id.free_crop_image);
        freeCropImage.setImageBitmap(preview);
        freeCropImage.setOnTouchListener(this);
        findViewById(R.id.free_crop_done).setOnClickListener(this);
    }

    /** Where the finger is on the bitmap the view shows, in that bitmap's pixels. */
    public static float[] toBitmapPoint(ImageView view, MotionEvent event) {
        Matrix inverse = new Matrix();
        // The image matrix maps bitmap pixels to view content, so its inverse takes a touch back
        // to the bitmap; with fitCenter at scale 0.5, a touch 100 px into the content lands at
        // bitmap x 200.
        view.getImageMatrix().invert(inverse);
        // The image matrix is relative to the content area, so the padding is removed first.
        float[] point = {event.getX() - view.getPaddingLeft(), event.getY() - view.getPaddingTop()};
        inverse.mapPoints(point);
        return point;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float[] point = toBitmapPoint(freeCropImage, event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch starts a new outline.
                preview.eraseColor(Color.TRANSPARENT);
                previewCanvas.drawBitmap(source, 0, 0, null);
                outline = new Path();
                outline.moveTo(point[0], point[1]);
                break;
            case MotionEvent.ACTION_MOVE:
            // The lift point also ends the path, so the last segment is not lost.
            case MotionEvent.ACTION_UP:
                outline.lineTo(point[0], point[1]);
                previewCanvas.drawLine(lastX, lastY, point[0], point[1], tracePaint);
                freeCropImage.invalidate();
                break;
        }
        // Kept for every action so the next move draws its red segment from here.
        lastX = point[0];
        lastY = point[1];
        return true;
    }

    /** The source cut along the closed outline: its pixels inside, transparent outside. */
    public Bitmap cutOut() {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Closing joins the last point back to the first, so the area can be filled even if the
        // finger stopped away from the start.
        outline.close();
        // The default paint fills the path with opaque colour, which serves only as an alpha mask.
        canvas.drawPath(outline, paint);
        // SRC_IN keeps source pixels only where the mask has alpha; outside the path they stay
        // transparent, and the anti-aliased edge gives partly transparent border pixels.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0, 0, paint);
        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.free_crop_done:
                // With no touch-down there is no outline, and the uncut photo in BitmapStore goes
                // on as it is.
                if (outline != null) {
                    BitmapStore.croppedBitmap = cutOut();
                }
                startActivity(new Intent(this, Edit_Activity.class));
                finish();
                break;
        }
    }
}
