// SKELETON: placeholder until the real class is written
package unnamed;
import android.view.View;
import android.widget.AdapterView;
public class StickerClickListener implements AdapterView.OnItemClickListener {
public StickerClickListener(elbeto.refaceapp.TikTokReface_Activity.TikTokReface_Suit_activity a) {}
public void onItemClick(AdapterView<?> p, View v, int i, long l) {}
}
