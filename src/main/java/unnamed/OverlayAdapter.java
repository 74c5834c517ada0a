/*
 * Lists overlay entries through ThumbnailAdapter unchanged, so each row shows its item's
 * thumbnailRes.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public class OverlayAdapter extends ThumbnailAdapter {

    public OverlayAdapter(Context context, ArrayList<OverlayItem> items) {
        super(context, items);
    }
}
