// Small stand-in for the colour-picker library com.flask.colorpicker, written from the app's
// callers, not from the library's code.
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

/**
 * The colour wheel. A touch selects the colour under it and tells the listeners; colors[0] is the
 * selected colour, shown as a ring on the wheel and as hex in the optional edit field.
 */
public class PickerView extends View {

    public enum WheelType { CIRCLE }

    /** Told when a touch picks a colour. */
    public interface ColorListener {
        void onColorSelected(int color);
    }

    public ArrayList<ColorListener> listeners = new ArrayList<>();
    public WheelRenderer renderer;
    public Integer[] colors = {Color.WHITE};
    public EditText colorEdit;
    public int colorEditTextColor = Color.BLACK;
    public Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PickerView(Context context) {
        super(context);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(4);
    }

    public void setRenderer(WheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        renderer.density = density;
        invalidate();
    }

    public void setColorEditTextColor(int color) {
        colorEditTextColor = color;
        if (colorEdit != null) colorEdit.setTextColor(color);
    }

    /** Shows the selected colour in edit; a valid hex typed there becomes the selection. */
    public void setColorEdit(EditText edit) {
        colorEdit = edit;
        edit.setTextColor(colorEditTextColor);
        edit.setText(String.format("#%08X", getSelectedColor()));
        edit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            public void afterTextChanged(Editable s) {
                try {
                    colors[0] = Color.parseColor(s.toString());
                    invalidate();
                } catch (IllegalArgumentException e) {
                    // not a colour yet: the selection stays
                }
            }
        });
    }

    public int getSelectedColor() {
        return colors[0];
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = getDefaultSize(600, widthSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        renderer.cx = w / 2f;
        renderer.cy = h / 2f;
        renderer.radius = Math.min(w, h) / 2f - 8;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        renderer.draw(canvas);
        float[] hsv = new float[3];
        Color.colorToHSV(getSelectedColor(), hsv);
        double a = Math.toRadians(hsv[0]);
        float r = hsv[1] * renderer.radius;
        canvas.drawCircle(renderer.cx + (float) (r * Math.cos(a)),
                renderer.cy + (float) (r * Math.sin(a)), 8, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int color = renderer.colorAt(event.getX(), event.getY());
        colors[0] = color;
        if (colorEdit != null) colorEdit.setText(String.format("#%08X", color));
        invalidate();
        for (ColorListener l : listeners) l.onColorSelected(color);
        return true;
    }
}
