/*
 * Passes every progress change of the radius bar, from the user or not, to drawView.setRadius.
 * EraseView copies the radius into a stroke when the finger goes down and draws that stroke at
 * twice the radius in width.
 */
package unnamed;

import android.widget.SeekBar;

import elbeto.refaceapp.TikTokReface_Activity.TikTokReface_EraseActivity;

/**
 * Sets drawView's brush radius, in bitmap pixels, to the radius bar's progress.
 */
public class RadiusSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public TikTokReface_EraseActivity activity;

    public RadiusSeekBarListener(TikTokReface_EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.drawView.setRadius(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
