// SKELETON: placeholder until the real class is written
package elbeto.refaceapp.TikTokReface_Subfile;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;
public class HorizontalListView extends Gallery {
public HorizontalListView(Context c, AttributeSet a) { super(c, a); }
}
