package jalmenex.JeepPhotoEditor.Activity;

import android.view.View;

import jalmenex.JeepPhotoEditor.TextStickerDemo.StickerImageView;

/**
 * Click handler set on every sticker, text or image; it shows the tapped sticker's handles
 * again.
 */
public class StickerClickListener implements View.OnClickListener {

    public final Edit2_Activity outer;

    public StickerClickListener(Edit2_Activity activity) {
        outer = activity;
    }

    @Override
    public void onClick(View view) {
        ((StickerImageView) view).setControlItemsHidden(false);
    }
}
