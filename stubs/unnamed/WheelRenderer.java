// Small stand-in for the colour-picker library com.flask.colorpicker, written from the app's
// callers, not from the library's code.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws the circular wheel in density rings: saturation grows ring by ring outwards (white in the
 * middle), hue goes around the circle in 6 steps per ring number; value is always full.
 */
public class WheelRenderer {

    public int density = 10;
    /** Centre and radius of the wheel, in the view's pixels. */
    public float cx, cy, radius;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void draw(Canvas canvas) {
        // Outer rings first; each inner ring's wedges cover the middle of the ones before.
        for (int ring = density - 1; ring >= 0; ring--) {
            float r = radius * (ring + 1) / density;
            RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
            int steps = ring == 0 ? 1 : 6 * ring;
            for (int i = 0; i < steps; i++) {
                paint.setColor(color(ring, i, steps));
                canvas.drawArc(oval, i * 360f / steps, 360f / steps, true, paint);
            }
        }
    }

    /** The colour drawn at (x, y); points outside the wheel get the outer ring's colour. */
    public int colorAt(float x, float y) {
        double dist = Math.hypot(x - cx, y - cy);
        int ring = Math.min(density - 1, (int) (dist / radius * density));
        double angle = (Math.toDegrees(Math.atan2(y - cy, x - cx)) + 360) % 360;
        int steps = ring == 0 ? 1 : 6 * ring;
        return color(ring, (int) (angle * steps / 360) % steps, steps);
    }

    private int color(int ring, int step, int steps) {
        return Color.HSVToColor(new float[]{step * 360f / steps, ring / (density - 1f), 1f});
    }
}
