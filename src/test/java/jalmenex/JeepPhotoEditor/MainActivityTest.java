/*
 * Checks that MainActivity's pick button asks for an image, that a cancelled pick starts nothing,
 * and that a picked image opens CropActivity with its URI string in the image_Uri extra.
 */
package jalmenex.JeepPhotoEditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import jalmenex.JeepPhotoEditor.Activity.CropActivity;
import jalmenex.JeepPhotoEditor.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void pickedPhotoGoesToCropAndCancelGoesNowhere() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        File png = new File(a.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity sa = shadowOf(a);

        a.findViewById(R.id.pick_photo).performClick();
        Intent pick = sa.getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        // The pick intent also sits in the plain started-activity queue; taking it out here lets
        // the null check after the cancel see only what the cancel started.
        assertEquals(pick, sa.getNextStartedActivity());
        sa.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(sa.getNextStartedActivity());

        Uri uri = Uri.fromFile(png);
        // A RESULT_OK carrying the file URI as its data is what leads to CropActivity.
        sa.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        Intent crop = sa.getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(uri.toString(), crop.getStringExtra("image_Uri"));
    }
}
