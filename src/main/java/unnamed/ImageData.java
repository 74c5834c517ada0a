/*
 * Static fields through which the save step hands its bitmap and file path to the sharing screen;
 * both stay null until a save happens.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * What Edit2_Activity's Save produced: the trimmed bitmap and the path of the JPEG written from
 * it. Share_Activity shows and shares them.
 */
public class ImageData {

    public static Bitmap finalBitmap;

    public static String savedImagePath;
}
