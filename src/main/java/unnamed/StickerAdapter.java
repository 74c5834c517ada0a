/*
 * Reuses ThumbnailAdapter's views over a list of drawable ids rather than ThumbnailItem entries.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The sticker list holds the sticker drawables themselves, so each is its own thumbnail.
 */
public class StickerAdapter extends ThumbnailAdapter {

    public StickerAdapter(Context context, ArrayList<Integer> stickerResIds) {
        super(context, stickerResIds);
    }

    @Override
    public int getThumbnailRes(int position) {
        // Every entry must be an Integer; the base method's ThumbnailItem cast would fail on this
        // list.
        return (Integer) items.get(position);
    }
}
