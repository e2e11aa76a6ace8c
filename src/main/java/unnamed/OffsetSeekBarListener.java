// SKELETON: placeholder until the real class is written
package unnamed;
import android.widget.SeekBar;
public class OffsetSeekBarListener implements SeekBar.OnSeekBarChangeListener {
public OffsetSeekBarListener(elbeto.refaceapp.TikTokReface_Activity.TikTokReface_EraseActivity a) {}
public void onProgressChanged(SeekBar s, int p, boolean u) {}
public void onStartTrackingTouch(SeekBar s) {}
public void onStopTrackingTouch(SeekBar s) {}
}
