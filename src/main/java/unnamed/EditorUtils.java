/*
 * Static helpers shared by the editors: one adds overlay entries to a list, the other applies a
 * colour matrix to an ImageView.
 */
package unnamed;

import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

import java.util.ArrayList;

public class EditorUtils {

    /**
     * Appends an OverlayItem pairing a thumbnail resource with its overlay resource; the list is
     * changed in place.
     */
    public static void addOverlayItem(int thumbnailRes, int overlayRes, ArrayList<OverlayItem> list) {
        list.add(new OverlayItem(thumbnailRes, overlayRes));
    }

    /**
     * Filters what the view draws through a 4x5 color matrix: each row gives the R, G, B or A
     * output from the input R, G, B, A and an offset. Only the first 20 values are read.
     */
    public static void applyColorMatrix(float[] matrix, ImageView imageView) {
        // The filter replaces any colour filter already on the view and leaves the view's bitmap
        // itself untouched.
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}
