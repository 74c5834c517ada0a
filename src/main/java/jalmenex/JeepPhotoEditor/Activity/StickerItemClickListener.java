/*
 * Adds one picture sticker to mainFrame for each tap on an item in the sticker list. It creates
 * the view and gives it a positive random id that is recorded in stickerViewIds. It also attaches
 * the tap-to-show-handles listener, writing into the activity's shared fields.
 */
package jalmenex.JeepPhotoEditor.Activity;

import android.view.View;
import android.widget.AdapterView;

import jalmenex.JeepPhotoEditor.TextStickerDemo.StickerImageView;

import java.util.Random;

public class StickerItemClickListener implements AdapterView.OnItemClickListener {

    public final Edit2_Activity outer;

    public StickerItemClickListener(Edit2_Activity activity) {
        outer = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        outer.sticker = new StickerImageView(outer, outer.stickerListener);
        // The position indexes stickerResIds, so this relies on it being the same list that was
        // given to StickerAdapter.
        outer.selectedStickerRes = outer.stickerResIds.get(position);
        outer.sticker.setImageResource(outer.selectedStickerRes);
        outer.stickerId = new Random().nextInt();
        // Make the random view id positive. Integer.MIN_VALUE has no positive counterpart and
        // stays negative.
        if (outer.stickerId < 0) {
            outer.stickerId = -outer.stickerId;
        }
        outer.sticker.setId(outer.stickerId);
        // Without this id, hideStickerControls could not reach this sticker to hide its handles.
        outer.stickerViewIds.add(outer.stickerId);

        outer.sticker.setOnClickListener(new StickerClickListener(outer));

        outer.mainFrame.addView(outer.sticker);
    }
}
