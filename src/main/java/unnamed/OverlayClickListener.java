// SKELETON: placeholder until the real class is written
package unnamed;
import android.view.View;
import android.widget.AdapterView;
public class OverlayClickListener implements AdapterView.OnItemClickListener {
public OverlayClickListener(elbeto.refaceapp.TikTokReface_Activity.TikTokReface_Suit_activity a) {}
public void onItemClick(AdapterView<?> p, View v, int i, long l) {}
}
