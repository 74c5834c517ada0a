/*
 * Checks FreeCropActivity's outline crop and EraseActivity's brush on a 100x100 red bitmap, with
 * touches given in bitmap coordinates. Free crop reads and writes BitmapStore.croppedBitmap, while
 * erase reads and writes Edit_Activity.croppedBitmap and returns RESULT_OK.
 */
package jalmenex.JeepPhotoEditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.ImageView;

import jalmenex.JeepPhotoEditor.Activity.EraseActivity;
import jalmenex.JeepPhotoEditor.Activity.Edit_Activity;
import jalmenex.JeepPhotoEditor.Activity.FreeCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.BitmapStore;

@RunWith(RobolectricTestRunner.class)
public class FreeCropActivityTest {

    static Bitmap red() {
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        return b;
    }

    /** Touches the image view at bitmap points (x, y, x, y...): down, moves, up. */
    static void trace(ImageView v, float... p) {
        // mapPoints rewrites p in place from bitmap to view coordinates; padding is added below
        // because the image matrix leaves it out.
        v.getImageMatrix().mapPoints(p);
        for (int i = 0; i < p.length; i += 2) {
            // The first point is a down, the last is an up and the rest are moves; eventTime is
            // the array index.
            int a = i == 0 ? MotionEvent.ACTION_DOWN : i == p.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(0, i, a, p[i] + v.getPaddingLeft(), p[i + 1] + v.getPaddingTop(), 0));
        }
    }

    @Test
    public void doneKeepsInsideOutlineAndOpensEdit() {
        BitmapStore.croppedBitmap = red();
        FreeCropActivity a = Robolectric.buildActivity(FreeCropActivity.class).setup().get();
        // A square outline with corners (20,20) and (60,60): (40,40) lies inside it, while (80,80)
        // and (10,40) lie outside.
        trace(a.findViewById(R.id.free_crop_image), 20, 20, 60, 20, 60, 60, 20, 60);
        a.findViewById(R.id.free_crop_done).performClick();
        Bitmap out = BitmapStore.croppedBitmap;
        assertEquals(Color.RED, out.getPixel(40, 40));
        assertEquals(0, Color.alpha(out.getPixel(80, 80)));
        assertEquals(0, Color.alpha(out.getPixel(10, 40)));
        assertEquals(Edit_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void doneWithoutOutlinePassesWholePicture() {
        Bitmap src = BitmapStore.croppedBitmap = red();
        FreeCropActivity a = Robolectric.buildActivity(FreeCropActivity.class).setup().get();
        a.findViewById(R.id.free_crop_done).performClick();
        // With no outline drawn, the same bitmap object is passed on.
        assertSame(src, BitmapStore.croppedBitmap);
    }

    @Test
    public void eraseClearsDraggedPixels() {
        Edit_Activity.croppedBitmap = red();
        EraseActivity a = Robolectric.buildActivity(EraseActivity.class).setup().get();
        // A stroke along y=50 from x=10 to 90 must clear (30,50) and (70,52), two pixels off the
        // line, while (50,10) well above it stays red.
        trace(a.findViewById(R.id.erase_image), 10, 50, 50, 50, 90, 50);
        a.findViewById(R.id.erase_done).performClick();
        Bitmap out = Edit_Activity.croppedBitmap;
        assertEquals(0, Color.alpha(out.getPixel(30, 50)));
        assertEquals(0, Color.alpha(out.getPixel(70, 52)));
        assertEquals(Color.RED, out.getPixel(50, 10));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }
}
