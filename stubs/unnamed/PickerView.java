// SKELETON: placeholder until the real class is written
package unnamed;
import android.content.Context;
import android.view.View;
import java.util.ArrayList;
public class PickerView extends View {
public enum WheelType { CIRCLE }
public interface ColorListener { void onColorSelected(int c); }
public ArrayList<ColorListener> listeners = new ArrayList<>();
public PickerView(Context c) { super(c); }
public void setRenderer(WheelRenderer r) {}
public void setDensity(int d) {}
public void setColorEditTextColor(int c) {}
}
