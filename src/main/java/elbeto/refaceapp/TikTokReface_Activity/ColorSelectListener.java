/*
 * Handles the OK button of the text color picker by giving the text dialog's preview a flat color.
 * It reaches the preview through the activity passed to the constructor, whose previewText field
 * is bound only once a TextDailog has been created.
 */
package elbeto.refaceapp.TikTokReface_Activity;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

public class ColorSelectListener implements ColorPickerClickListener {


    public final  TikTokReface_Suit_activity suitActivity;

    public ColorSelectListener(TikTokReface_Suit_activity suitActivity) {
        this.suitActivity = suitActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // The shader and mask filter are cleared first because a shader on the paint takes
        // precedence over the plain text color set next; clearing the mask filter also drops any
        // emboss or deboss style.
        suitActivity.previewText.getPaint().setMaskFilter(null);
        suitActivity.previewText.getPaint().setShader(null);
        suitActivity.previewText.setTextColor(selectedColor);

        StringBuilder myColorsBuilder = null;
        if (allColors != null) {
            for (Integer color : allColors) {
                if (color != null) {
                    if (myColorsBuilder == null) {
                        myColorsBuilder = new StringBuilder("Color List:");
                    }
                    myColorsBuilder.append("\r\n#")
                            .append(Integer.toHexString(color).toUpperCase());
                }
            }
        }


    }
}
