// SKELETON: placeholder until the real class is written
package unnamed;
import android.widget.SeekBar;
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
public SeekBarListener(elbeto.refaceapp.TikTokReface_Activity.TikTokReface_Suit_activity a) {}
public void onProgressChanged(SeekBar s, int p, boolean u) {}
public void onStartTrackingTouch(SeekBar s) {}
public void onStopTrackingTouch(SeekBar s) {}
}
