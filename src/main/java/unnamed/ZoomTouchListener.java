package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Zoom mode's touch handling on the editor layout: two fingers scale it by the change in their
 * distance, one finger moves it.
 */
public class ZoomTouchListener implements View.OnTouchListener {

    /**
     * Raw coordinates are screen ones, so the view's own translation and scale don't feed back
     * into a drag.
     */
    public float lastX, lastY, startDistance, startScale;
    /** Set by a second finger and kept until the next gesture, so the fingers left don't move it. */
    public boolean pinching;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                pinching = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Touch coordinates are the view's own, which shrink as it grows; times the scale
                // they are screen distances.
                startDistance = distance(event) * v.getScaleX();
                startScale = v.getScaleX();
                pinching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // After a pinch, moves are ignored until the next ACTION_DOWN, even with one
                // finger left.
                if (!pinching) {
                    v.setTranslationX(v.getTranslationX() + event.getRawX() - lastX);
                    v.setTranslationY(v.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                } else if (event.getPointerCount() > 1) {
                    // Example: fingers 100 screen px apart at scale 1 give startDistance 100.
                    // Spread to 200 screen px, the scale becomes 2.
                    float scale = startScale * distance(event) * v.getScaleX() / startDistance;
                    v.setScaleX(scale);
                    v.setScaleY(scale);
                }
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    public static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
