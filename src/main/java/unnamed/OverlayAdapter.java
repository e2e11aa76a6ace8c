package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Shows the thumbnail of each overlay in the editor's overlay list.
 */
public class OverlayAdapter extends ThumbnailAdapter<OverlayItem> {

    public OverlayAdapter(Context context, ArrayList<OverlayItem> items) {
        super(context, items);
    }

    @Override
    public int thumbnailOf(OverlayItem item) {
        // The list shows the thumbnail; overlayRes is what a tap displays.
        return item.thumbRes;
    }
}
