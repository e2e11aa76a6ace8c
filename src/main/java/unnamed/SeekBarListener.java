package unnamed;

import android.widget.SeekBar;

import elbeto.refaceapp.TikTokReface_Activity.TikTokReface_Suit_activity;

/**
 * Sets the opacity of the editor's overlay view from the seek bar: 0 is invisible, 100 opaque.
 */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public TikTokReface_Suit_activity activity;

    public SeekBarListener(TikTokReface_Suit_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Dividing by 100f keeps the fraction, so progress 40 gives alpha 0.4.
        activity.overlayView.setAlpha(progress / 100f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
