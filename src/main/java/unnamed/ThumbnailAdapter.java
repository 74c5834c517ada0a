/*
 * Backs the pick lists: getView asks getThumbnailRes for each row's drawable, and subclasses
 * override that method when their entries are not ThumbnailItem objects. getCount and getItem read
 * the shared items list, which is kept by reference rather than copied.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * Shows one thumbnail per entry of a pick list. The list sizes each view; item ids are positions.
 */
public class ThumbnailAdapter extends BaseAdapter {

    public final Context context;
    public final List<?> items;

    public ThumbnailAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items;
    }

    /** The thumbnail drawable of the entry at position. */
    public int getThumbnailRes(int position) {
        return ((ThumbnailItem) items.get(position)).thumbnailRes;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is an ImageView; anything else is replaced by a
        // new one, so no layout is inflated.
        ImageView thumbnail = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // setPadding takes raw pixels, so this 4-pixel gap looks smaller on dense screens.
        thumbnail.setPadding(4, 4, 4, 4);
        thumbnail.setImageResource(getThumbnailRes(position));
        return thumbnail;
    }
}
