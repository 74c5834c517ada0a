/*
 * Static fields that carry bitmaps between screens without Intent extras. A value stays until it
 * is overwritten or the process ends.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Hands bitmaps from one screen to the next: CropActivity and FreeCropActivity store the cut-out
 * photo in croppedBitmap, Edit_Activity stores the composed frame in composedBitmap.
 */
public class BitmapStore {

    public static Bitmap croppedBitmap;

    public static Bitmap composedBitmap;
}
