/*
 * Turns touches into translation, scale and rotation of the view. Each event's pointer positions
 * are mapped out of the view's own transform and compared with the previous event's saved values.
 * With one pointer, the change moves the view. With two or more, the change in spacing and angle
 * of the first two pointers scales and rotates it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the view it is set on with one finger, and scales and rotates it about its centre with
 * two. Finger positions are taken in the parent's coordinates, which the view's own movement does
 * not change.
 */
public class MultiTouchListener implements View.OnTouchListener {

    /**
     * State from the previous event: the lead finger's position, and the spacing and angle of the
     * first two fingers.
     */
    public float lastX, lastY, lastSpacing, lastAngle;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float[] points = new float[event.getPointerCount() * 2];
        for (int i = 0; i < event.getPointerCount(); i++) {
            points[i * 2] = event.getX(i);
            points[i * 2 + 1] = event.getY(i);
        }
        // The view's matrix undoes its own translation, scale and rotation, so positions do not
        // shift just because the view moved.
        view.getMatrix().mapPoints(points);
        int action = event.getActionMasked();
        // A single pointer gives two coordinates, so this branch is the one-finger drag.
        if (action == MotionEvent.ACTION_MOVE && points.length == 2) {
            view.setTranslationX(view.getTranslationX() + points[0] - lastX);
            view.setTranslationY(view.getTranslationY() + points[1] - lastY);
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Scale is multiplied by the spacing ratio of this event to the last: spacing 100
            // becoming 120 grows the view by 1.2.
            float scale = view.getScaleX() * spacing(points) / lastSpacing;
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setRotation(view.getRotation() + angle(points) - lastAngle);
        }
        // Stored on every multi-finger event, including the first, so the next move compares
        // against it.
        if (points.length >= 4) {
            lastSpacing = spacing(points);
            lastAngle = angle(points);
        }
        // When a finger lifts, the one that stays leads the next drag.
        int lead = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastX = points[lead * 2];
        lastY = points[lead * 2 + 1];
        return true;
    }

    public static float spacing(float[] points) {
        return (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
    }

    public static float angle(float[] points) {
        return (float) Math.toDegrees(Math.atan2(points[3] - points[1], points[2] - points[0]));
    }
}
