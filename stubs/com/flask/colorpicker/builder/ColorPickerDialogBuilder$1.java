// Small stand-in for the colour-picker library com.flask.colorpicker, written from the app's
// callers, not from the library's code.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

import unnamed.ColorPickerBuilder;

/**
 * Positive button of the picker dialog: hands the wheel's selected colour and all its colours to
 * the given listener.
 */
public class ColorPickerDialogBuilder$1 implements DialogInterface.OnClickListener {

    public final ColorPickerBuilder builder;
    public final ColorPickerClickListener listener;

    public ColorPickerDialogBuilder$1(ColorPickerBuilder builder, ColorPickerClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onClick(dialog, builder.pickerView.getSelectedColor(), builder.pickerView.colors);
    }
}
