/*
 * Drives CropActivity in Robolectric with a 300x200 red PNG written to the cache folder, then
 * checks the bitmap it leaves in BitmapStore.croppedBitmap for each aspect, shape, rotation and
 * size mode. start writes the file and calls open, which passes the file URI as the image_Uri
 * extra. done clicks a mode button and then calls cropAndProceed directly, so one activity can be
 * cropped several times and each result is read back from the shared static.
 */
package jalmenex.JeepPhotoEditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.Display;

import jalmenex.JeepPhotoEditor.Activity.CropActivity;
import jalmenex.JeepPhotoEditor.Activity.FreeCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.BitmapStore;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    /**
     * Sends the URI as a string extra, the form MainActivity uses, and runs setup so that layout
     * has happened before any crop.
     */
    static CropActivity open(Uri uri) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
                .putExtra("image_Uri", uri.toString());
        return Robolectric.buildActivity(CropActivity.class, intent).setup().get();
    }

    static CropActivity start() throws Exception {
        // A width and height that differ let the tests tell an aspect crop or a rotation apart
        // from the source.
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return open(Uri.fromFile(png));
    }

    static Bitmap done(CropActivity a, int mode) {
        a.findViewById(mode).performClick();
        a.cropAndProceed();
        return BitmapStore.croppedBitmap;
    }

    @Test
    public void sixteenByNineThenDoneOpensFreeCrop() throws Exception {
        CropActivity a = start();
        a.findViewById(R.id.button16_9).performClick();
        Bitmap shot = Bitmap.createBitmap(a.cropImageView.getWidth(), a.cropImageView.getHeight(), Bitmap.Config.ARGB_8888);
        a.cropImageView.draw(new Canvas(shot));
        a.findViewById(R.id.buttonDone).performClick();

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FreeCropActivity.class.getName(), next.getComponent().getClassName());
        // Done both starts FreeCropActivity and finishes the crop screen.
        assertTrue(a.isFinishing());
        assertEquals(300, BitmapStore.croppedBitmap.getWidth());
        // 16:9 across the full 300-pixel width gives 300*9/16 = 168 rows under integer division.
        assertEquals(300 * 9 / 16, BitmapStore.croppedBitmap.getHeight());
    }

    @Test
    public void unreadableImageClosesTheScreen() {
        // A file that does not exist cannot be decoded, and the screen is expected to close
        // instead of crashing.
        assertTrue(open(Uri.fromFile(new File("missing.png"))).isFinishing());
    }

    @Test
    public void squareAndCircleCrops() throws Exception {
        CropActivity a = start();
        Bitmap b = done(a, R.id.button1_1);
        // The square is limited by the 200-pixel height, so the result is 200x200.
        assertEquals(200, b.getWidth());
        assertEquals(200, b.getHeight());

        b = done(a, R.id.buttonCircle);
        assertEquals(200, b.getWidth());
        // (2,2) and (197,197) lie outside the circle of radius 100 centred at (100,100), so they
        // must be transparent while the centre stays red.
        assertEquals(0, Color.alpha(b.getPixel(2, 2)));
        assertEquals(0, Color.alpha(b.getPixel(197, 197)));
        assertEquals(Color.RED, b.getPixel(100, 100));

        b = done(a, R.id.buttonShowCircleButCropAsSquare);
        assertEquals(200, b.getWidth());
        // This mode shows a circle but crops a square, so even the corners keep the red.
        assertEquals(Color.RED, b.getPixel(0, 0));
        assertEquals(Color.RED, b.getPixel(199, 199));
    }

    @Test
    public void rotationSwapsWidthAndHeight() throws Exception {
        CropActivity a = start();
        // Fit image is chosen before rotating, and the crop then spans the whole turned picture:
        // 300x200 becomes 200x300, and turning left restores it.
        a.findViewById(R.id.buttonFitImage).performClick();
        Bitmap b = done(a, R.id.buttonRotateRight);
        assertEquals(200, b.getWidth());
        assertEquals(300, b.getHeight());
        b = done(a, R.id.buttonRotateLeft);
        assertEquals(300, b.getWidth());
        assertEquals(200, b.getHeight());
    }

    @Test
    public void largeCropsShrinkToTheDisplay() throws Exception {
        CropActivity a = start();
        Display d = a.getWindowManager().getDefaultDisplay();
        int w = d.getWidth(), h = d.getHeight();

        a.cropImageView.setImageBitmap(Bitmap.createBitmap(1000, 1200, Bitmap.Config.ARGB_8888));
        Bitmap b = done(a, R.id.buttonFree);
        // The 1000x1200 bitmap scaled to the display height h would be fitW wide; fitW must exceed
        // w so that the width limit applies and the height shrinks by w/fitW.
        int fitW = 1000 * h / 1200;
        assertTrue(fitW > w);
        assertEquals(w, b.getWidth());
        // On a 320x470 display, for example, fitW is 391 and the expected height is 470*320/391 =
        // 384.
        assertEquals(h * w / fitW, b.getHeight());

        a.cropImageView.setImageBitmap(Bitmap.createBitmap(1000, 400, Bitmap.Config.ARGB_8888));
        b = done(a, R.id.buttonFitImage);
        assertEquals(w, b.getWidth());
        // The 1000x400 picture is wider than it is tall, so its width is scaled to w and its
        // height to 400*w/1000, keeping the 5:2 ratio.
        assertEquals(400 * w / 1000, b.getHeight());
    }
}
