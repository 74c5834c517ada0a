/*
 * Item-click listener for the jeep strip; it looks up the tapped entry of the activity's bikeList
 * and shows its full image.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import jalmenex.JeepPhotoEditor.Activity.Edit_Activity;

/**
 * Puts the tapped jeep into bike_image.
 */
public class BikeItemClickListener implements AdapterView.OnItemClickListener {

    public final Edit_Activity outer;

    public BikeItemClickListener(Edit_Activity activity) {
        outer = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position must line up with bikeList order, because bikeList is indexed directly.
        outer.bike_changer.setImageResource(outer.bikeList.get(position).imageRes);
    }
}
