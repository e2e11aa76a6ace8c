// Small stand-in for the colour-picker library com.flask.colorpicker, written from the app's
// callers, not from the library's code.
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Builds the colour picker dialog: the wheel, an optional hex field and the two buttons given in
 * dialogBuilder.params.
 */
public class ColorPickerBuilder {

    /** Button texts and listeners of the dialog. */
    public static class Params {
        public CharSequence mPositiveButtonText, mNegativeButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener, mNegativeButtonListener;
    }

    public static class DialogBuilder {
        public Params params = new Params();
    }

    public Context context;
    /** Index 0 is the colour the wheel starts at. */
    public Integer[] initialColors = new Integer[5];
    public PickerView pickerView;
    public DialogBuilder dialogBuilder = new DialogBuilder();
    public boolean colorEditEnabled;

    public ColorPickerBuilder(Context context) {
        this.context = context;
        pickerView = new PickerView(context);
    }

    public Dialog build() {
        pickerView.colors = initialColors;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(pickerView);
        if (colorEditEnabled) {
            EditText edit = new EditText(context);
            edit.setSingleLine();
            layout.addView(edit);
            pickerView.setColorEdit(edit);
        }
        Params p = dialogBuilder.params;
        return new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(p.mPositiveButtonText, p.mPositiveButtonListener)
                .setNegativeButton(p.mNegativeButtonText, p.mNegativeButtonListener)
                .create();
    }
}
