package unnamed;

/**
 * One suit: the drawable shown in the suit list and the drawable laid over the photo.
 */
public class SuitItem {
    /**
     * Drawable resource ids, handed straight to setImageResource.
     */
    public int thumbRes, suitRes;

    public SuitItem(int thumbRes, int suitRes) {
        this.thumbRes = thumbRes;
        this.suitRes = suitRes;
    }
}
