/*
 * A minimal horizontal AdapterView. onLayout asks the adapter for every item view, sizes each as a
 * square of the view's height and places them left to right, summing their widths in contentWidth.
 * onTouchEvent uses contentWidth to clamp horizontal scrolling. On lift it turns a touch that
 * never passed the touch slop into an item click. Selection is not supported.
 */
package jalmenex.JeepPhotoEditor.Subfile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Shows its adapter's views side by side in one row, each as wide as the row is high. A drag
 * scrolls the row; a tap reports the item under the finger to the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    public ListAdapter adapter;
    public float downX, lastX;
    public boolean dragging;
    public int contentWidth;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        // A new adapter starts from the left edge, so an old scroll offset cannot point past
        // shorter content.
        scrollTo(0, 0);
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // All children are rebuilt on every layout pass, and getView always gets a null
        // convertView, so no view is reused.
        removeAllViewsInLayout();
        // Each item is a square of the view's height. For example, height 100 with 3 items puts
        // lefts at 0, 100 and 200 and makes contentWidth 300.
        int size = bottom - top;
        contentWidth = 0;
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            addViewInLayout(child, -1, generateDefaultLayoutParams(), true);
            child.measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
            child.layout(contentWidth, 0, contentWidth + size, size);
            contentWidth += size;
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the finger moves farther than the touch slop from its down point, the
                // gesture stays a drag until the next ACTION_DOWN, even if the finger comes back.
                dragging |= Math.abs(x - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (dragging) {
                    // The furthest scroll that still fills the view: contentWidth 300 in a
                    // 250-wide view gives 50, and content narrower than the view gives 0.
                    int max = Math.max(0, contentWidth - getWidth());
                    // A finger moving left (x falling) raises the scroll offset, and the clamp
                    // keeps it between 0 and max.
                    scrollTo(Math.max(0, Math.min(max, getScrollX() + (int) (lastX - x))), 0);
                }
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
                for (int i = 0; !dragging && i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Adding the scroll offset turns the view-relative touch x into child
                    // coordinates, which start at 0 for the first item.
                    if (x + getScrollX() >= child.getLeft() && x + getScrollX() < child.getRight()) {
                        performItemClick(child, i, adapter.getItemId(i));
                    }
                }
                break;
        }
        // Every event is consumed so this view receives the whole gesture, including the ACTION_UP
        // that triggers a click.
        return true;
    }
}
