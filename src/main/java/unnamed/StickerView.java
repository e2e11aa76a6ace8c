package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker laid over the whole editor frame. It draws its bitmap through a matrix that one finger
 * moves and two fingers scale and rotate. In edit mode it also draws a frame round the bitmap and
 * a delete corner at the bitmap's top-left. It takes only touches that start on its bitmap or, in
 * edit mode, on its delete corner, so other touches reach the views below.
 */
public class StickerView extends View {

    /** Told when the sticker is deleted, touched (edit) and to be brought to the top. */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView sticker);

        void onTop(StickerView sticker);
    }

    public Bitmap bitmap;
    public Matrix matrix = new Matrix();
    public boolean inEdit;
    public OperationListener operationListener;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Radius of the delete corner in pixels. */
    public float cornerRadius;
    public float lastX, lastY, lastDistance, lastAngle;

    public StickerView(Context context) {
        super(context);
        // 12 dp in pixels. On a density-3 screen that is 36 pixels, and the stroke width is a
        // sixth of it, 6 pixels.
        cornerRadius = 12 * context.getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(cornerRadius / 6);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /** The bitmap starts centred in the view once the view first gets its size. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the first sizing centres the bitmap; later size changes keep the matrix and the
        // user's moves.
        if (oldw == 0 && oldh == 0 && bitmap != null) {
            // Example: a 200x100 bitmap in a 1000x800 view is moved to 400,350.
            matrix.setTranslate((w - bitmap.getWidth()) / 2f, (h - bitmap.getHeight()) / 2f);
        }
    }

    /** The bitmap's corners on screen: top-left, top-right, bottom-right, bottom-left. */
    public float[] corners() {
        // Corner points in bitmap space, mapped through the matrix so they follow every move,
        // scale and rotation.
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A text sticker whose frame had no visible pixel has no bitmap: it shows nothing.
        if (bitmap == null) return;
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] p = corners();
            paint.setColor(Color.WHITE);
            // Four lines join consecutive corners, so the frame stays tight to the bitmap when it
            // is rotated.
            canvas.drawLines(new float[]{p[0], p[1], p[2], p[3], p[2], p[3], p[4], p[5],
                    p[4], p[5], p[6], p[7], p[6], p[7], p[0], p[1]}, paint);
            paint.setColor(Color.RED);
            canvas.drawCircle(p[0], p[1], cornerRadius, paint);
            paint.setColor(Color.WHITE);
            float d = cornerRadius / 2;
            // Two diagonals through the corner's centre draw the delete cross.
            canvas.drawLines(new float[]{p[0] - d, p[1] - d, p[0] + d, p[1] + d,
                    p[0] - d, p[1] + d, p[0] + d, p[1] - d}, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A sticker with no bitmap takes no touch, so it never blocks the views below.
        if (bitmap == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] p = corners();
                // The delete corner is tested first, so it wins where it overlaps the bitmap;
                // outside edit mode it does not count.
                if (inEdit && Math.hypot(event.getX() - p[0], event.getY() - p[1]) <= cornerRadius) {
                    operationListener.onDeleteClick();
                    return true;
                }
                Matrix inverse = new Matrix();
                // The inverse maps the touch back into bitmap space, so the hit test follows
                // rotation and scale.
                matrix.invert(inverse);
                float[] point = {event.getX(), event.getY()};
                inverse.mapPoints(point);
                if (point[0] < 0 || point[1] < 0 || point[0] >= bitmap.getWidth() || point[1] >= bitmap.getHeight()) {
                    // Returning false on down lets the touch reach views below, and this view then
                    // gets nothing more of the gesture.
                    return false;
                }
                operationListener.onEdit(this);
                operationListener.onTop(this);
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Baselines for the pinch; each move measures its change from these.
                lastDistance = distance(event);
                lastAngle = angle(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Dragging goes on with the finger that stays down.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                // Resetting the last point to the staying finger avoids a jump when one-finger
                // dragging resumes.
                lastX = event.getX(stays);
                lastY = event.getY(stays);
                break;
            case MotionEvent.ACTION_MOVE:
                // With three or more fingers, only the first two count.
                if (event.getPointerCount() > 1) {
                    // Scales and rotates about the midpoint of the two fingers.
                    float midX = (event.getX(0) + event.getX(1)) / 2;
                    float midY = (event.getY(0) + event.getY(1)) / 2;
                    float distance = distance(event);
                    float angle = angle(event);
                    // Example: fingers going from 100 to 120 pixels apart scale by 1.2, and an
                    // angle going from 10 to 25 degrees rotates by 15.
                    matrix.postScale(distance / lastDistance, distance / lastDistance, midX, midY);
                    matrix.postRotate(angle - lastAngle, midX, midY);
                    // The baselines move on every event, so each change is applied step by step
                    // onto the matrix.
                    lastDistance = distance;
                    lastAngle = angle;
                } else {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                break;
        }
        return true;
    }

    public float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    public float angle(MotionEvent event) {
        // Angle of the line from finger 0 to finger 1, from -180 to 180 degrees. Crossing ±180
        // gives a step near 360, which lands on the same rotation.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
