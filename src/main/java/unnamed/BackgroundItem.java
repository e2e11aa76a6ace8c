package unnamed;

/**
 * One entry of the editor's background list: a thumbnail for the list and the full background
 * image shown behind the picture when it is tapped.
 */
public class BackgroundItem {
    public int thumbRes;
    /**
     * Passed to setImageResource, so it must be a drawable resource id.
     */
    public int backgroundRes;

    public BackgroundItem(int thumbRes, int backgroundRes) {
        this.thumbRes = thumbRes;
        this.backgroundRes = backgroundRes;
    }
}
