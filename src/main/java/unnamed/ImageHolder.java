// SKELETON: placeholder until the real class is written
package unnamed;
import android.graphics.Bitmap;
public class ImageHolder { public static Bitmap bitmap; }
