// SKELETON: placeholder until the real class is written
package unnamed;
import android.view.View;
import android.widget.AdapterView;
public class SuitItemClickListener implements AdapterView.OnItemClickListener {
public SuitItemClickListener(elbeto.refaceapp.TikTokReface_Activity.TikTokReface_SuitActivity a) {}
public void onItemClick(AdapterView<?> p, View v, int i, long l) {}
}
