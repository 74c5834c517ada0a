/*
 * Runs Edit2_Activity over a 100x60 red bitmap that is placed in BitmapStore.composedBitmap before
 * each launch, then checks saving, overlays, stickers, the effect filter, typed text and the
 * transparent-border crop. Touches are sent as raw MotionEvents through dispatchTouchEvent. The
 * main looper is idled after a panel opens or a list is tapped, so posted work runs before the
 * asserts.
 */
package jalmenex.JeepPhotoEditor;

import static android.app.Activity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import jalmenex.JeepPhotoEditor.Activity.*;
import jalmenex.JeepPhotoEditor.TextStickerDemo.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class Edit2ActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh bitmap.
     */
    Bitmap red = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
    Edit2_Activity a;

    @Before
    public void start() {
        red.eraseColor(Color.RED);
        // Must be set before the activity is built, because editedImage is expected to show this
        // very bitmap after setup.
        BitmapStore.composedBitmap = red;
        a = Robolectric.buildActivity(Edit2_Activity.class).setup().get();
    }

    static void touch(View v, int action, float x, float y) {
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE; with zero times, a down
        // followed by an up reads as a tap.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Adds the sticker at the left end of the sticker list and returns mainFrame's last child,
     * which assumes new stickers are appended to mainFrame.
     */
    StickerImageView tapSticker() {
        a.findViewById(R.id.stickers).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View list = a.findViewById(R.id.stickers_list);
        // (5,5) is near the list's left edge, so it hits the first entry.
        touch(list, 0, 5, 5);
        touch(list, 1, 5, 5);
        shadowOf(Looper.getMainLooper()).idle();
        return (StickerImageView) a.mainFrame.getChildAt(a.mainFrame.getChildCount() - 1);
    }

    @Test
    public void saveOverlayStickerAndEffect() throws Exception {
        assertSame(red, ((BitmapDrawable) a.editedImage.getDrawable()).getBitmap());
        a.findViewById(R.id.save).performClick();
        // Save writes a JPEG the size of editedImage under the Jeep Photo Editor folder of
        // external storage, then shows a toast, broadcasts the path and opens Share_Activity.
        Bitmap jpeg = BitmapFactory.decodeStream(new java.io.FileInputStream(ImageData.savedImagePath));
        assertEquals(a.editedImage.getWidth(), jpeg.getWidth());
        assertEquals(a.editedImage.getHeight(), jpeg.getHeight());
        assertTrue(ImageData.savedImagePath.startsWith(Environment.getExternalStorageDirectory() + "/Jeep Photo Editor/"));
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(ImageData.savedImagePath, shadowOf(a.getApplication()).getBroadcastIntents().get(0).getData().getPath());
        assertEquals(Share_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        a.findViewById(R.id.overlay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View list = a.findViewById(R.id.overlay_list);
        // If each thumbnail is as wide as the list is tall, x falls on position 1, the o_1
        // overlay; position 0 would clear the overlay instead.
        float x = list.getHeight() * 1.5f;
        touch(list, 0, x, 5);
        touch(list, 1, x, 5);
        assertEquals(R.drawable.o_1, shadowOf(a.overlayImage.getDrawable()).getCreatedFromResId());

        assertNotNull(tapSticker());

        a.findViewById(R.id.effect).performClick();
        a.findViewById(R.id.ef1).performClick();
        assertNotNull(a.editedImage.getColorFilter());
        Bitmap shot = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        a.editedImage.draw(new Canvas(shot));
        int p = shot.getPixel(50, 30);
        // ef1 is checked through a drawn pixel: pure red must become a grey of about 54 in every
        // channel, within 2.
        assertEquals(54, Color.red(p), 2);
        assertEquals(54, Color.green(p), 2);
        assertEquals(54, Color.blue(p), 2);
    }

    @Test
    public void failedSaveOpensNoShareScreen() {
        // A fully transparent bitmap in place of the red one takes the save down its failure path.
        BitmapStore.composedBitmap = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        a = Robolectric.buildActivity(Edit2_Activity.class).setup().get();
        a.findViewById(R.id.save).performClick();
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void typedTextBecomesSticker() {
        // textBitmap is a static shared across tests, so it is cleared first to prove that this
        // run fills it.
        TextDemoActivity.textBitmap = null;
        a.findViewById(R.id.text).performClick();
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(TextDemoActivity.class.getName(), r.intent.getComponent().getClassName());
        // The text editor is started for a result with request code 12, and receiveResult below
        // replays that request.
        assertEquals(12, r.requestCode);
        TextDemoActivity t = Robolectric.buildActivity(TextDemoActivity.class, r.intent).setup().get();
        t.findViewById(R.id.text_done).performClick();
        // Done with an empty input gives RESULT_CANCELED.
        assertEquals(RESULT_CANCELED, shadowOf(t).getResultCode());
        // A new instance is built for the typed case.
        t = Robolectric.buildActivity(TextDemoActivity.class, r.intent).setup().get();
        ((EditText) t.findViewById(R.id.text_input)).setText("Jeep");
        t.findViewById(R.id.text_done).performClick();
        assertEquals(RESULT_OK, shadowOf(t).getResultCode());
        assertTrue(t.isFinishing());
        int n = a.mainFrame.getChildCount();
        // Replaying the result makes Edit2_Activity add a sticker at index n, the end of
        // mainFrame, holding textBitmap.
        shadowOf(a).receiveResult(r.intent, RESULT_OK, null);
        StickerImageView s = (StickerImageView) a.mainFrame.getChildAt(n);
        assertSame(TextDemoActivity.textBitmap, ((BitmapDrawable) ((ImageView) s.content).getDrawable()).getBitmap());
    }

    @Test
    public void cropTransparentBorders() {
        Bitmap b = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        // An all-transparent bitmap has no content, which gives null.
        assertNull(a.cropTransparentBorders(b));
        new Canvas(b).drawRect(3, 5, 8, 7, new Paint());
        Bitmap c = a.cropTransparentBorders(b);
        // drawRect(3,5,8,7) fills columns 3 to 7 and rows 5 to 6 because right and bottom are
        // exclusive, so the crop is 5x2.
        assertEquals(5, c.getWidth());
        assertEquals(2, c.getHeight());
    }

    @Test
    public void stickerHandles() {
        // With two stickers, the test can check that selecting one keeps the other's handles
        // hidden.
        StickerImageView s = tapSticker(), newer = tapSticker();
        // A click on the frame deselects every sticker and hides both handles.
        a.mainFrame.performClick();
        assertEquals(View.INVISIBLE, s.deleteHandle.getVisibility());
        assertEquals(View.INVISIBLE, s.scaleHandle.getVisibility());
        s.performClick();
        assertEquals(View.VISIBLE, s.scaleHandle.getVisibility());
        assertEquals(View.INVISIBLE, newer.scaleHandle.getVisibility());
        int[] l = new int[2];
        s.getLocationOnScreen(l);
        // Handle touches are given in screen coordinates, and the scale is measured from the
        // sticker's centre.
        float cx = l[0] + s.getWidth() / 2f, cy = l[1] + s.getHeight() / 2f;
        touch(s.scaleHandle, 0, cx + 20, cy + 20);
        touch(s.scaleHandle, 2, cx + 40, cy + 40);
        // The drag moves from 20,20 to 40,40 away from the centre, which doubles the distance, so
        // the scale becomes 2.
        assertEquals(2, s.getScaleX(), 0.01);
        s.deleteHandle.performClick();
        assertNull(s.getParent());
    }
}
