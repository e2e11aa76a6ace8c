// SKELETON: placeholder until the real class is written
package unnamed;
import android.view.MotionEvent;
import android.view.View;
public class ZoomTouchListener implements View.OnTouchListener {
public boolean onTouch(View v, MotionEvent e) { return false; }
}
