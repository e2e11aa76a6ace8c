package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Feeds the suit list: one thumbnail per suit.
 */
public class SuitAdapter extends ThumbnailAdapter<SuitItem> {

    public SuitAdapter(Context context, ArrayList<SuitItem> items) {
        super(context, items);
    }

    @Override
    public int thumbnailOf(SuitItem item) {
        // The list shows thumbRes; suitRes is what a tap lays over the photo.
        return item.thumbRes;
    }
}
