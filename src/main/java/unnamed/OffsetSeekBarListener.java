package unnamed;

import android.widget.SeekBar;

import elbeto.refaceapp.TikTokReface_Activity.TikTokReface_EraseActivity;

/**
 * Sets drawView's offset from either offset bar: progress 300 is offset 0, so progress 500 puts
 * the tool 200 pixels above the finger.
 */
public class OffsetSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public TikTokReface_EraseActivity activity;

    public OffsetSeekBarListener(TikTokReface_EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: progress 250 gives offset -50, so the tool works 50 pixels below the finger.
        // Changes made in code apply too, since fromUser is not checked.
        activity.drawView.setOffset(progress - 300);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
