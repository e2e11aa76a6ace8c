// SKELETON: placeholder until the real class is written
package unnamed;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
public class ColorPickerBuilder {
public static class Params { public CharSequence mPositiveButtonText, mNegativeButtonText; public DialogInterface.OnClickListener mPositiveButtonListener, mNegativeButtonListener; }
public static class DialogBuilder { public Params params = new Params(); }
public Integer[] initialColors = new Integer[5];
public PickerView pickerView;
public DialogBuilder dialogBuilder = new DialogBuilder();
public boolean colorEditEnabled;
public ColorPickerBuilder(Context c) { pickerView = new PickerView(c); }
public Dialog build() { return null; }
}
