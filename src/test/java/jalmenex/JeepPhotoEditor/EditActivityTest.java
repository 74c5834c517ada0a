/*
 * Exercises Edit_Activity, which starts from a 100x100 picture in BitmapStore.croppedBitmap, red
 * on its left half and blue on its right. It checks picking a jeep and a background, the composed
 * output and the step to Edit2_Activity, the erase round trip, flipping, drag, pinch and turn, and
 * list scrolling that selects nothing. ev builds multi-pointer events, and tap hits the middle of
 * a given list child.
 */
package jalmenex.JeepPhotoEditor;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import jalmenex.JeepPhotoEditor.Activity.Edit2_Activity;
import jalmenex.JeepPhotoEditor.Activity.Edit_Activity;
import jalmenex.JeepPhotoEditor.Activity.EraseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.BitmapStore;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    static Bitmap halves(int left, int right) {
        // Scaling two pixels to 100 without filtering keeps a hard edge: columns 0 to 49 take the
        // left colour and 50 to 99 the right.
        Bitmap b = Bitmap.createBitmap(new int[]{left, right}, 2, 1, Bitmap.Config.ARGB_8888);
        return Bitmap.createScaledBitmap(b, 100, 100, false);
    }

    static Edit_Activity start() {
        BitmapStore.croppedBitmap = halves(Color.RED, Color.BLUE);
        return Robolectric.buildActivity(Edit_Activity.class).setup().get();
    }

    /** An event with one pointer per (x, y) pair. */
    static MotionEvent ev(int action, float... xy) {
        // There are two floats per pointer, and an odd trailing value is dropped.
        int n = xy.length / 2;
        PointerProperties[] pp = new PointerProperties[n];
        PointerCoords[] pc = new PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pp[i] = new PointerProperties();
            // Pointer ids equal their indices, which matches the pointer index 1 used in the pinch
            // test.
            pp[i].id = i;
            pc[i] = new PointerCoords();
            pc[i].x = xy[2 * i];
            pc[i].y = xy[2 * i + 1];
        }
        // xPrecision and yPrecision are 1; meta state, buttons, device, edge flags, source and
        // flags are all 0.
        return obtain(0, 0, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    static void open(Edit_Activity a, int id) {
        a.findViewById(id).performClick();
        // Opening a panel posts work to the main looper; idling runs it so the list has children
        // before tap reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(ViewGroup list, int i) {
        View c = list.getChildAt(i);
        // y is half the child's height measured from the list's top, which assumes the children
        // start at the top of the list.
        float x = c.getLeft() + c.getWidth() / 2f, y = c.getHeight() / 2f;
        list.dispatchTouchEvent(ev(ACTION_DOWN, x, y));
        list.dispatchTouchEvent(ev(ACTION_UP, x, y));
    }

    static int resId(Drawable d) {
        return shadowOf(d).getCreatedFromResId();
    }

    static Bitmap shown(Edit_Activity a) {
        return ((BitmapDrawable) a.galleryImages.getDrawable()).getBitmap();
    }

    @Test
    public void pickJeepAndBackgroundThenDone() {
        Edit_Activity a = start();
        open(a, R.id.bike);
        tap(a.bikeAllList, 3);
        // Child 3 of the jeep list is expected to set bike_03, and child 5 of the background list
        // bg_06.
        assertEquals(R.drawable.bike_03, resId(a.bike_changer.getDrawable()));
        open(a, R.id.bg);
        tap(a.bgAllList, 5);
        assertEquals(R.drawable.bg_06, resId(a.mainlay.getBackground()));
        a.findViewById(R.id.doneimage).performClick();
        // Done draws mainlay into composedBitmap at mainlay's size and opens Edit2_Activity.
        Bitmap out = BitmapStore.composedBitmap;
        assertEquals(a.mainlay.getWidth(), out.getWidth());
        assertEquals(a.mainlay.getHeight(), out.getHeight());
        assertEquals(Edit2_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eraseResultRebuildsPreview() {
        Edit_Activity a = start();
        int w = shown(a).getWidth(), h = shown(a).getHeight();
        a.findViewById(R.id.doneimage).performClick();
        a.findViewById(R.id.erase).performClick();
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(EraseActivity.class.getName(), r.intent.getComponent().getClassName());
        // The erase screen is started for a result with request code 1.
        assertEquals(1, r.requestCode);
        // EraseActivity hands its result back through Edit_Activity.croppedBitmap, so the test
        // sets that static directly instead of running the erase screen.
        Edit_Activity.croppedBitmap = halves(Color.GREEN, Color.GREEN);
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, null);
        assertEquals(Color.GREEN, shown(a).getPixel(5, 5));
        // The green result must be rebuilt at the same preview size as before.
        assertEquals(w, shown(a).getWidth());
        assertEquals(h, shown(a).getHeight());
    }

    @Test
    public void flipMirrorsPreview() {
        Edit_Activity a = start();
        Bitmap before = shown(a);
        a.findViewById(R.id.flip).performClick();
        Bitmap after = shown(a);
        int w = after.getWidth();
        assertEquals(Color.RED, before.getPixel(w / 2 - 1, 5));
        assertEquals(Color.BLUE, before.getPixel(w / 2, 5));
        assertEquals(Color.BLUE, after.getPixel(0, 5));
        // Every pixel of row 5 must equal its mirror, so the flip is exact and not shifted by one
        // column.
        for (int x = 0; x < w; x++) assertEquals(before.getPixel(w - 1 - x, 5), after.getPixel(x, 5));
    }

    @Test
    public void dragMovesPinchScalesAndTurns() {
        View v = start().galleryImages;
        v.dispatchTouchEvent(ev(ACTION_DOWN, 10, 10));
        v.dispatchTouchEvent(ev(ACTION_MOVE, 30, 25));
        // Moving one finger from (10,10) to (30,25) translates the view by (20,15).
        assertEquals(20, v.getTranslationX(), .01);
        assertEquals(15, v.getTranslationY(), .01);
        // ACTION_POINTER_INDEX_SHIFT puts pointer index 1 into the upper bits of the action,
        // marking the second finger's down.
        v.dispatchTouchEvent(ev(ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT, 30, 25, 50, 25));
        v.dispatchTouchEvent(ev(ACTION_MOVE, 30, 25, 30, 65));
        // The pair goes from (30,25)-(50,25), 20 apart horizontally, to (30,25)-(30,65), 40 apart
        // vertically, which gives scale 2 and a 90-degree turn.
        assertEquals(2, v.getScaleX(), .01);
        assertEquals(2, v.getScaleY(), .01);
        assertEquals(90, v.getRotation(), .01);
    }

    @Test
    public void listDragScrollsWithoutTap() {
        Edit_Activity a = start();
        open(a, R.id.bike);
        Drawable jeep = a.bike_changer.getDrawable();
        View l = a.bikeAllList;
        l.dispatchTouchEvent(ev(ACTION_DOWN, 200, 30));
        l.dispatchTouchEvent(ev(ACTION_MOVE, 100, 30));
        l.dispatchTouchEvent(ev(ACTION_UP, 100, 30));
        // A 100-pixel leftward drag scrolls the list by 100 and, since it is not a tap, leaves the
        // jeep drawable as it was.
        assertEquals(100, l.getScrollX());
        assertSame(jeep, a.bike_changer.getDrawable());
    }
}
