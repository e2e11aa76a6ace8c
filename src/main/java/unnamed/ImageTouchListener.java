/*
 * Drives the image matrix from touch events. A down event copies the view's current matrix.
 * One-finger moves translate a saved copy by the distance from the start point, and a second
 * finger switches to scaling the saved copy by the ratio of the finger spacings. Every event ends
 * by writing the matrix back to the view.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Moves the picture of an ImageView with matrix scale type: one finger drags it, two fingers
 * pinch-zoom it around their midpoint.
 */
public class ImageTouchListener implements View.OnTouchListener {
    public static final int NONE = 0, DRAG = 1, ZOOM = 2;
    public int mode = NONE;
    public Matrix matrix = new Matrix(), savedMatrix = new Matrix();
    public PointF start = new PointF(), mid = new PointF();
    public float oldDist;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                matrix.set(view.getImageMatrix());
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                savedMatrix.set(matrix);
                mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                mode = ZOOM;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // After either up, mode is NONE, so a finger left on the screen moves nothing
                // until a new down event.
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // Each move starts again from savedMatrix, so the whole change since the
                    // gesture began is applied once instead of adding up from event to event.
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM) {
                    // A spacing of 300 against 200 at pointer-down gives a scale of 1.5 around the
                    // midpoint fixed at that time.
                    float scale = spacing(event) / oldDist;
                    matrix.set(savedMatrix);
                    matrix.postScale(scale, scale, mid.x, mid.y);
                }
                break;
        }
        view.setImageMatrix(matrix);
        return true;
    }

    public float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
