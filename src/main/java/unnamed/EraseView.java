// SKELETON: placeholder until the real class is written
package unnamed;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import java.util.ArrayList;
public class EraseView extends ImageView {
public interface UndoRedoListener { void setUndoEnabled(boolean b); void setRedoEnabled(boolean b); }
public ArrayList<Object> history = new ArrayList<>();
public int currentIndex = -1;
public Bitmap baseBitmap;
public UndoRedoListener undoRedoListener;
public EraseView(Context c) { super(c); }
public void applyHistory() {}
public Bitmap getFinalBitmap() { return null; }
public int getOffset() { return 0; }
public void setTouchEnabled(boolean b) {}
public void setMODE(int m) {}
}
