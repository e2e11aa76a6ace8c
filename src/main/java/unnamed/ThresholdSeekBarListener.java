package unnamed;

import android.widget.SeekBar;

import elbeto.refaceapp.TikTokReface_Activity.TikTokReface_EraseActivity;

/**
 * Sets how far, per colour channel, a pixel may differ from the tapped one and still be cleared
 * by an auto tap: the threshold bar's progress.
 */
public class ThresholdSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public TikTokReface_EraseActivity activity;

    public ThresholdSeekBarListener(TikTokReface_EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This runs on every change, including setProgress from code, so the threshold always
        // follows the bar. The bar's max bounds the threshold.
        activity.drawView.setThreshold(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
