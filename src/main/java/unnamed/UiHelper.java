/*
 * Static helpers: two resolve a color resource through ContextCompat and apply it as an icon
 * filter or a text color, and two append a new item to a caller's list.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class UiHelper {

    public static void tintIcon(Context context, int colorRes, ImageView icon) {
        // setColorFilter with a plain color uses SRC_ATOP, so every opaque pixel of the icon takes
        // the color.
        icon.setColorFilter(ContextCompat.getColor(context, colorRes));
    }

    public static void tintLabel(Context context, int colorRes, TextView label) {
        label.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public static void addBikeItem(int thumbnailRes, int imageRes, ArrayList<BikeItem> list) {
        list.add(new BikeItem(thumbnailRes, imageRes));
    }

    public static void addBackgroundItem(int thumbnailRes, int imageRes, ArrayList<BackgroundItem> list) {
        list.add(new BackgroundItem(thumbnailRes, imageRes));
    }
}
