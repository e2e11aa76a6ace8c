// SKELETON: placeholder until the real class is written
package unnamed;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Shader;
import java.util.Random;
public class GradientHelper {
public Point size; public Random random = new Random();
public GradientHelper(Context c, Point p) { size = p; }
public int[] getColors() { return new int[]{0, 0}; }
public Shader.TileMode getTileMode() { return Shader.TileMode.CLAMP; }
}
