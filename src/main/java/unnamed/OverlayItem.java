package unnamed;

/**
 * One entry of the editor's overlay list: a thumbnail for the list and the overlay image shown
 * over the picture when it is tapped.
 */
public class OverlayItem {
    public int thumbRes;
    /**
     * Passed to setImageResource, so it must be a drawable resource id.
     */
    public int overlayRes;

    public OverlayItem(int thumbRes, int overlayRes) {
        this.thumbRes = thumbRes;
        this.overlayRes = overlayRes;
    }
}
