/*
 * Thumbnail adapter for the jeep list; everything comes from ThumbnailAdapter.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public class BikeListAdapter extends ThumbnailAdapter {

    public BikeListAdapter(Context context, ArrayList<BikeItem> items) {
        super(context, items);
    }
}
