// SKELETON: placeholder until the real class is written
package unnamed;
import android.view.View;
import android.widget.AdapterView;
public class BackgroundClickListener implements AdapterView.OnItemClickListener {
public BackgroundClickListener(elbeto.refaceapp.TikTokReface_Activity.TikTokReface_Suit_activity a) {}
public void onItemClick(AdapterView<?> p, View v, int i, long l) {}
}
