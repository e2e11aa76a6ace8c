// SKELETON: placeholder until the real class is written
package com.flask.colorpicker.builder;
import android.content.DialogInterface;
public interface ColorPickerClickListener { void onClick(DialogInterface d, int c, Integer[] all); }
