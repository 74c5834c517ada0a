/*
 * Reads the tapped position from Edit2_Activity's overlayItems and sets that entry's imageRes on
 * the activity's overlayImage.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import jalmenex.JeepPhotoEditor.Activity.Edit2_Activity;

/**
 * Lays the tapped overlay over the photo. The first entry's drawable is transparent, so it
 * removes the overlay.
 */
public class OverlayItemClickListener implements AdapterView.OnItemClickListener {

    public final Edit2_Activity outer;

    public OverlayItemClickListener(Edit2_Activity activity) {
        outer = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes overlayItems directly, so the overlay list's adapter must be built
        // over that same list, in the same order.
        outer.overlayImage.setImageResource(outer.overlayItems.get(position).imageRes);
    }
}
