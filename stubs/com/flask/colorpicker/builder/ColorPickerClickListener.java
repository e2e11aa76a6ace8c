// Small stand-in for the colour-picker library com.flask.colorpicker, written from the app's
// callers, not from the library's code.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * Told when the picker dialog's positive button is pressed, with the selected colour and all the
 * picker's colours (unset ones are null).
 */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
