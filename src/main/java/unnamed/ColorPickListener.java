package unnamed;

import elbeto.refaceapp.TikTokReface_Activity.TikTokReface_Suit_activity;

/**
 * Told by the colour wheel when a touch picks a colour; like the cancel button it changes
 * nothing, so textColor and the preview keep their colour until ok is pressed.
 */
public class ColorPickListener implements PickerView.ColorListener {

    public ColorPickListener(TikTokReface_Suit_activity suitActivity) {

    }

    /**
     * Leaving this empty keeps a touch on the wheel from changing textColor or the preview before
     * ok.
     */
    @Override
    public void onColorSelected(int color) {
        // a touch on the wheel only moves the selection
    }
}
