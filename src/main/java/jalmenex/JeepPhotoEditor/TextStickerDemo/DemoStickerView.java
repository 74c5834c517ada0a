/*
 * A FrameLayout holding a content view and two small coloured text handles. The constructor sizes
 * it as a 160 dp square centred in its parent and insets the content by half a handle so the
 * handles sit over the border's corners. It also wires the delete and scale handles. Body drags
 * move the view through its translation. The corner handle's touches go to scaleAndRotate, which
 * works in parent coordinates around the sticker's centre. The start fields hold the values taken
 * on that handle's ACTION_DOWN.
 */
package jalmenex.JeepPhotoEditor.TextStickerDemo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A movable sticker: its content view inside a border, a delete handle at the top left and a
 * scale-and-rotate handle at the bottom right. Dragging the sticker moves it; dragging the corner
 * handle scales and turns it about its centre. The border and handles can be hidden, so that a
 * snapshot of the parent leaves them out.
 */
public class DemoStickerView extends FrameLayout {

    /** Told of nothing yet; Edit2_Activity hands in an empty one. */
    public interface StickerListener {
    }

    public final StickerListener listener;
    public final View content;
    public final GradientDrawable border = new GradientDrawable();
    public final TextView deleteHandle, scaleHandle;
    /**
     * lastRawX/lastRawY serve body drags; the start fields are set only by scaleAndRotate on
     * ACTION_DOWN and read on its moves.
     */
    public float lastRawX, lastRawY, startDistance, startAngle, startScale, startRotation;

    public DemoStickerView(Context context, StickerListener listener, View content) {
        super(context);
        this.listener = listener;
        this.content = content;
        // Half of this 24 dp is the content inset, which places the border line under the middle
        // of each handle.
        int handle = dp(24);
        setLayoutParams(new LayoutParams(dp(160), dp(160), Gravity.CENTER));
        border.setStroke(dp(1), Color.WHITE);
        LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentParams.setMargins(handle / 2, handle / 2, handle / 2, handle / 2);
        addView(content, contentParams);
        deleteHandle = addHandle("Del", Color.rgb(198, 40, 40), Gravity.TOP | Gravity.START);
        // Deleting just detaches the sticker from whatever parent holds it.
        deleteHandle.setOnClickListener(v -> ((ViewGroup) getParent()).removeView(this));
        scaleHandle = addHandle("Turn", Color.rgb(21, 101, 192), Gravity.BOTTOM | Gravity.END);
        scaleHandle.setOnTouchListener((v, event) -> scaleAndRotate(event));
        setControlItemsHidden(false);
    }

    /**
     * Converts dp to pixels for this screen; at density 2, 24 dp gives 48 px.
     */
    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public final TextView addHandle(String word, int color, int gravity) {
        TextView handle = new TextView(getContext());
        handle.setText(word);
        handle.setTextSize(9);
        handle.setTextColor(Color.WHITE);
        handle.setGravity(Gravity.CENTER);
        handle.setBackgroundColor(color);
        addView(handle, new LayoutParams(dp(28), dp(24), gravity));
        return handle;
    }

    public void setControlItemsHidden(boolean hidden) {
        // INVISIBLE rather than GONE keeps the handles' space, so hiding them does not move or
        // resize the content.
        int visibility = hidden ? View.INVISIBLE : View.VISIBLE;
        deleteHandle.setVisibility(visibility);
        scaleHandle.setVisibility(visibility);
        // The border is the content's background, so removing the background hides it.
        content.setBackground(hidden ? null : border);
    }

    /** Drags the sticker by the finger's movement; a tap still reaches the click listener. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Raw screen coordinates are used because the view's own translation would shift local
            // coordinates while it moves.
            setTranslationX(getTranslationX() + event.getRawX() - lastRawX);
            setTranslationY(getTranslationY() + event.getRawY() - lastRawY);
        }
        lastRawX = event.getRawX();
        lastRawY = event.getRawY();
        // super still runs so click and pressed-state handling keep working; the return is forced
        // to true so the drag keeps receiving events.
        super.onTouchEvent(event);
        return true;
    }

    /**
     * The sticker's scale follows the finger's distance from its centre, and its rotation the
     * finger's angle around it, both relative to where the handle was first touched.
     */
    public final boolean scaleAndRotate(MotionEvent event) {
        // The parent's screen position turns raw finger coordinates into parent coordinates, the
        // same space as getX and getY.
        int[] parent = new int[2];
        ((View) getParent()).getLocationOnScreen(parent);
        // getX already includes translation, so this is the finger's offset from the sticker's
        // current centre, which is also the default pivot for scale and rotation.
        float dx = event.getRawX() - parent[0] - (getX() + getWidth() / 2f);
        float dy = event.getRawY() - parent[1] - (getY() + getHeight() / 2f);
        float distance = (float) Math.hypot(dx, dy);
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startDistance = distance;
            startAngle = angle;
            startScale = getScaleX();
            startRotation = getRotation();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && startDistance > 0) {
            // The scale is relative to the touch-down state, so errors do not build up over moves:
            // a start distance of 100 and a current distance of 150 turn scale 1 into 1.5.
            setScaleX(startScale * distance / startDistance);
            setScaleY(startScale * distance / startDistance);
            // atan2 gives degrees in -180 to 180, so crossing the left side of the centre makes
            // angle - startAngle jump by 360, which leaves the visible rotation unchanged.
            setRotation(startRotation + angle - startAngle);
        }
        return true;
    }
}
