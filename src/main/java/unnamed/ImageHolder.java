package unnamed;

import android.graphics.Bitmap;

/**
 * Holds the photo chosen on the start screen until TikTokReface_SuitActivity reads it.
 */
public class ImageHolder {
    /**
     * Set before the suit screen starts; stays set after that screen is gone.
     */
    public static Bitmap bitmap;
}
