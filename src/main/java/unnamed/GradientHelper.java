package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Shader;

import java.util.Random;

/**
 * Random parts for the text dialog's gradient: the text's size, random colours and a random
 * tile mode.
 */
public class GradientHelper {
    /** Width and height of the text the gradient covers. */
    public Point size;
    public Random random = new Random();

    public GradientHelper(Context context, Point size) {
        this.size = size;
    }

    /** Two to four random opaque colours. */
    public int[] getColors() {
        // nextInt(3) gives 0 to 2, so there are 2, 3 or 4 colours; a gradient needs at least two.
        int[] colors = new int[2 + random.nextInt(3)];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
        }
        return colors;
    }

    public Shader.TileMode getTileMode() {
        Shader.TileMode[] modes = {Shader.TileMode.CLAMP, Shader.TileMode.REPEAT, Shader.TileMode.MIRROR};
        return modes[random.nextInt(modes.length)];
    }
}
