/*
 * Renders the launched window's decor view into a bitmap of the same size, writes it as a PNG and
 * prints its absolute path.
 */
package jalmenex.JeepPhotoEditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import jalmenex.JeepPhotoEditor.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in its host, Robolectric: launches MainActivity and saves what its window shows
 * to target/start.png. Run with `mvn -q test -Dtest=Start`; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        View window = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        // The size comes from the layout done during setup; a zero width or height would make
        // createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        // The path is relative to the working directory, and the target folder must already exist
        // or the stream fails to open.
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("MainActivity's window: " + file.getAbsolutePath());
    }
}
