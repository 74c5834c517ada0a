/*
 * Item-click listener for the background strip; it reads the tapped entry of the activity's
 * galleryList and applies that entry's image to the frame layout.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import jalmenex.JeepPhotoEditor.Activity.Edit_Activity;

/**
 * Sets the tapped background on the frame, as onCreate does with the first one.
 */
public class BackgroundItemClickListener implements AdapterView.OnItemClickListener {

    public final Edit_Activity outer;

    public BackgroundItemClickListener(Edit_Activity activity) {
        outer = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes galleryList directly, so the list must be in the same order as the
        // adapter's items.
        outer.mainlay.setBackgroundResource(outer.galleryList.get(position).imageRes);
    }
}
