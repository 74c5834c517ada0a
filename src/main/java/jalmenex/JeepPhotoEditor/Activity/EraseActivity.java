/*
 * Lets the user rub out parts of the cut-out photo by touch. onCreate builds a mutable ARGB_8888
 * copy and a Canvas drawing into it. onTouch maps each finger position to bitmap pixels with
 * FreeCropActivity.toBitmapPoint and clears a round dab or a round-capped line on that Canvas.
 * lastX and lastY carry the previous point between touch events, so each stroke relies on its
 * ACTION_DOWN setting them first.
 */
package jalmenex.JeepPhotoEditor.Activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import jalmenex.JeepPhotoEditor.R;

/**
 * Erase screen. It shows a copy of Edit_Activity.croppedBitmap; a finger dragged over it makes
 * the pixels under a round brush transparent. Done puts the erased bitmap in
 * Edit_Activity.croppedBitmap and returns RESULT_OK.
 */
public class EraseActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Measured in bitmap pixels, not screen pixels, because every point is mapped into the bitmap
     * before drawing.
     */
    public static final float BRUSH_RADIUS = 12;

    public ImageView eraseImage;
    public Bitmap erased;
    public Canvas eraseCanvas;
    public final Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float lastX, lastY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);
        // The copy must be mutable, or a Canvas cannot be built on it; the original stays
        // untouched until Done.
        erased = Edit_Activity.croppedBitmap.copy(Bitmap.Config.ARGB_8888, true);
        eraseCanvas = new Canvas(erased);
        // CLEAR writes alpha 0 wherever the brush covers, whatever colour the paint has.
        brush.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // A stroke width of twice the radius (24) makes a dragged line exactly as wide as the
        // 12-pixel dab drawn on touch-down.
        brush.setStrokeWidth(BRUSH_RADIUS * 2);
        brush.setStrokeCap(Paint.Cap.ROUND);
        eraseImage = findViewById(R.id.erase_image);
        eraseImage.setImageBitmap(erased);
        eraseImage.setOnTouchListener(this);
        findViewById(R.id.erase_done).setOnClickListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float[] point = FreeCropActivity.toBitmapPoint(eraseImage, event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            eraseCanvas.drawCircle(point[0], point[1], BRUSH_RADIUS, brush);
        } else {
            // Joining the previous point to this one leaves no gaps when a fast finger skips
            // pixels between events.
            eraseCanvas.drawLine(lastX, lastY, point[0], point[1], brush);
        }
        // Drawing changes the bitmap's pixels without a new setImageBitmap call, so the view has
        // to be told to redraw.
        eraseImage.invalidate();
        lastX = point[0];
        lastY = point[1];
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.erase_done:
                // The same bitmap object moves across, not a copy, so later edits there change
                // what this screen produced.
                Edit_Activity.croppedBitmap = erased;
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
