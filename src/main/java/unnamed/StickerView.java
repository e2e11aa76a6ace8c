// SKELETON: placeholder until the real class is written
package unnamed;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
public class StickerView extends View {
public interface OperationListener { void onDeleteClick(); void onEdit(StickerView s); void onTop(StickerView s); }
public StickerView(Context c) { super(c); }
public void setBitmap(Bitmap b) {}
public void setInEdit(boolean b) {}
public void setOperationListener(OperationListener l) {}
}
