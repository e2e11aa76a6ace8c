// SKELETON: placeholder until the real class is written
package unnamed;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import java.util.ArrayList;
public class SuitAdapter extends BaseAdapter {
public SuitAdapter(Context c, ArrayList<SuitItem> l) {}
public int getCount() { return 0; }
public Object getItem(int p) { return null; }
public long getItemId(int p) { return p; }
public View getView(int p, View v, ViewGroup g) { return null; }
}
