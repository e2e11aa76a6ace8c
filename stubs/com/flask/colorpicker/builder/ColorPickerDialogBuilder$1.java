// SKELETON: placeholder until the real class is written
package com.flask.colorpicker.builder;
import android.content.DialogInterface;
import unnamed.ColorPickerBuilder;
public class ColorPickerDialogBuilder$1 implements DialogInterface.OnClickListener {
public ColorPickerDialogBuilder$1(ColorPickerBuilder b, ColorPickerClickListener l) {}
public void onClick(DialogInterface d, int w) {}
}
