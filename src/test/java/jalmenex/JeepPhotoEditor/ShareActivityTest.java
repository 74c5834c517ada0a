/*
 * Sets up Share_Activity as saving leaves it: a 40x30 blue JPEG in the Jeep Photo Editor folder of
 * external storage, with its path and bitmap in ImageData. A single test then walks the screen:
 * the path and preview, the WhatsApp share, the toast for a missing app, the preview dialog, the
 * wait for the My Creation ad, and both ways back.
 */
package jalmenex.JeepPhotoEditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.*;
import jalmenex.JeepPhotoEditor.Activity.*;
import java.io.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import unnamed.ImageData;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    Share_Activity a;

    @Before
    public void start() throws IOException {
        File f = new File(Environment.getExternalStorageDirectory(), "Jeep Photo Editor/t.jpeg");
        f.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        try (OutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // The screen reads these statics at setup, so they are set before it is built.
        ImageData.finalBitmap = b;
        ImageData.savedImagePath = f.getPath();
        a = Robolectric.buildActivity(Share_Activity.class).setup().get();
    }

    @Test
    public void showsSharesAndGoesBack() {
        assertEquals(ImageData.savedImagePath, ((TextView) a.findViewById(R.id.tvFinalImagePath)).getText().toString());
        assertSame(ImageData.finalBitmap, ((BitmapDrawable) ((ImageView) a.findViewById(R.id.ivFinalImage)).getDrawable()).getBitmap());

        a.findViewById(R.id.ivWhatsApp).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals("com.whatsapp", i.getPackage());
        Uri u = i.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI from the app's file provider rather than a file URI.
        assertEquals("content", u.getScheme());
        assertEquals("jalmenex.JeepPhotoEditor.fileprovider", u.getAuthority());
        assertTrue(u.getPath().endsWith("/t.jpeg"));
        assertTrue(i.getStringExtra(Intent.EXTRA_TEXT).startsWith("Jeep Photo Editor"));

        // checkActivities(true) makes Robolectric fail starts that no installed activity can
        // resolve, so the same tap now reaches the not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        a.findViewById(R.id.ivWhatsApp).performClick();
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.ivFinalImage).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertNotNull(((ImageView) d.findViewById(R.id.iv_image)).getDrawable());

        a.findViewById(R.id.llForMyCreation).performClick();
        assertTrue(ShadowProgressDialog.getLatestDialog().isShowing());
        // Idling runs the posted ad errors: the interstitial's error ends the progress dialog and
        // the native ad's error hides its container.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
        assertTrue(a.isNetworkConnected());
        assertEquals(View.GONE, a.nativeAdContainer.getVisibility());

        a.findViewById(R.id.back).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // System back opens Edit2_Activity, while the on-screen back opens MainActivity; either
        // way the screen ends up finishing.
        a.onBackPressed();
        assertEquals(Edit2_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
