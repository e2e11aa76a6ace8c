package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The image the eraser edits. setImageBitmap keeps its bitmap as baseBitmap and shows a mutable
 * copy, drawn at its own size at 0,0 so touch coordinates are bitmap coordinates. Modes: 0 zoom
 * and 5 mask take no touch, 1 erases along a stroke, 2 clears the region around a tap, 4 paints
 * baseBitmap back along a stroke. Every finished stroke or tap becomes one history entry.
 */
public class EraseView extends ImageView {

    /** Told when undo or redo becomes possible or impossible. */
    public interface UndoRedoListener {
        void setUndoEnabled(boolean enabled);

        void setRedoEnabled(boolean enabled);
    }

    /** One history entry: a stroke (mode 1 or 4) or an auto tap at x,y (mode 2). */
    public static class Entry {
        public int mode, radius, threshold, x, y;
        public Path path = new Path();
    }

    /**
     * Entries after currentIndex are undone ones kept for redo; addEntry drops them.
     */
    public ArrayList<Entry> history = new ArrayList<>();
    /** Index of the last applied history entry; -1 means none. */
    public int currentIndex = -1;
    public Bitmap baseBitmap;
    public UndoRedoListener undoRedoListener;

    public Bitmap bitmap;
    public Canvas canvas;
    /** The entry under the finger, null while no finger is down. */
    public Entry stroke;
    public int mode, offset, radius, threshold;
    public boolean touchEnabled;

    public EraseView(Context context) {
        super(context);
    }

    /** Makes b the base bitmap and shows a fresh copy of it; history is kept. */
    @Override
    public void setImageBitmap(Bitmap b) {
        baseBitmap = b;
        // Edits go to a mutable ARGB_8888 copy, so baseBitmap stays intact for mode 4 restoring.
        bitmap = b.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(bitmap);
        super.setImageBitmap(bitmap);
    }

    /** Replays history entries 0 to currentIndex onto the shown copy. */
    public void applyHistory() {
        // Entries draw over whatever the copy already holds, so an exact replay needs a fresh copy
        // from setImageBitmap first.
        for (int i = 0; i <= currentIndex; i++) {
            apply(history.get(i));
        }
        invalidate();
    }

    public Bitmap getFinalBitmap() {
        return bitmap;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setMODE(int mode) {
        this.mode = mode;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is exactly the bitmap's size, whatever the specs ask, so setImageBitmap must
        // come before the first measure.
        setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas c) {
        c.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mode == 0 || mode == 5) {
            return false;
        }
        int action = event.getActionMasked();
        // The tool acts at the finger's position moved up by offset.
        float touchX = event.getX();
        // Example: with offset 200, a finger at y 700 works on bitmap row 500.
        float touchY = event.getY() - offset;
        if (action == MotionEvent.ACTION_DOWN) {
            // Tool settings are copied at touch down, so changing radius, threshold or mode
            // mid-stroke leaves this stroke as it began.
            stroke = new Entry();
            stroke.mode = mode;
            stroke.radius = radius;
            stroke.threshold = threshold;
            stroke.path.moveTo(touchX, touchY);
        }
        // A stroke is drawn as it grows; an auto tap acts where the finger lifts.
        stroke.path.lineTo(touchX, touchY);
        stroke.x = (int) touchX;
        stroke.y = (int) touchY;
        // The whole path so far is drawn again on every event. Repeating CLEAR, or SRC from
        // baseBitmap, leaves already-done pixels unchanged.
        if (stroke.mode != 2) {
            apply(stroke);
        }
        // A cancelled gesture is kept in history just like a finished one.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // An auto tap off the bitmap fails to fill, so it adds no history entry.
            if (stroke.mode != 2 || fill(stroke.x, stroke.y, stroke.threshold)) {
                addEntry(stroke);
            }
            stroke = null;
        }
        invalidate();
        return true;
    }

    /** Adds e after the current entry, dropping any undone ones. */
    public void addEntry(Entry e) {
        // Example: with five entries and currentIndex 2, entries 4 and 3 are dropped and the new
        // entry becomes index 3.
        while (history.size() > currentIndex + 1) {
            history.remove(history.size() - 1);
        }
        history.add(e);
        currentIndex = history.size() - 1;
        // Undo is now possible and redo is not, since nothing lies past the new entry.
        if (undoRedoListener != null) {
            undoRedoListener.setUndoEnabled(true);
            undoRedoListener.setRedoEnabled(false);
        }
    }

    public void apply(Entry e) {
        if (e.mode == 2) {
            fill(e.x, e.y, e.threshold);
            return;
        }
        // No anti-aliasing, so drawing a growing stroke again and replaying it give equal pixels.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        // radius is half the stroke width, so radius 20 covers a 40-pixel-wide band with round
        // ends.
        paint.setStrokeWidth(e.radius * 2);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (e.mode == 4) {
            // baseBitmap and the copy share one size and origin, so the shader puts each original
            // pixel back in place; SRC also restores its alpha.
            paint.setShader(new BitmapShader(baseBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        } else {
            // CLEAR makes covered pixels fully transparent whatever the paint colour is.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        canvas.drawPath(e.path, paint);
    }

    /**
     * Clears the 4-connected region around x,y whose pixels each lie within threshold of the
     * pixel at x,y in every channel (alpha included). Returns false for a point off the bitmap.
     */
    public boolean fill(int x, int y, int threshold) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (x < 0 || y < 0 || x >= w || y >= h) {
            return false;
        }
        // Holds the whole bitmap at once. For example, 1000x1000 takes 4 MB for px, 4 MB for stack
        // and about 1 MB for seen.
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        // Every pixel is compared with this seed colour, not with its neighbour, so the region
        // cannot drift across a gradual shade.
        int seed = px[y * w + x];
        boolean[] seen = new boolean[px.length];
        // seen allows each pixel onto the stack at most once, so a stack as long as the image
        // cannot overflow.
        int[] stack = new int[px.length];
        int n = 0;
        stack[n++] = y * w + x;
        seen[y * w + x] = true;
        while (n > 0) {
            int i = stack[--n];
            // Only pixels already marked seen are cleared, so near() always compares original
            // colours.
            px[i] = Color.TRANSPARENT;
            int cx = i % w;
            // The column checks stop left and right steps from wrapping onto another row. Steps
            // past the top or bottom, and the -1 markers, fail the range check below.
            for (int j : new int[]{cx > 0 ? i - 1 : -1, cx < w - 1 ? i + 1 : -1, i - w, i + w}) {
                if (j >= 0 && j < px.length && !seen[j] && near(px[j], seed, threshold)) {
                    seen[j] = true;
                    stack[n++] = j;
                }
            }
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
        return true;
    }

    public static boolean near(int a, int b, int threshold) {
        // Compares each 8-bit channel: blue at shift 0, then green, red, and alpha at 24.
        // Threshold 0 matches only the exact colour; 255 matches any pixel.
        for (int s = 0; s < 32; s += 8) {
            if (Math.abs((a >> s & 0xFF) - (b >> s & 0xFF)) > threshold) {
                return false;
            }
        }
        return true;
    }
}
