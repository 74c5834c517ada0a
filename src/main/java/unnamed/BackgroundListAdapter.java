/*
 * Thumbnail adapter for the background list, with all behaviour from ThumbnailAdapter.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public class BackgroundListAdapter extends ThumbnailAdapter {

    public BackgroundListAdapter(Context context, ArrayList<BackgroundItem> items) {
        super(context, items);
    }
}
