package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Shows the thumbnail of each background in the editor's background list.
 */
public class BackgroundAdapter extends ThumbnailAdapter<BackgroundItem> {

    public BackgroundAdapter(Context context, ArrayList<BackgroundItem> items) {
        super(context, items);
    }

    @Override
    public int thumbnailOf(BackgroundItem item) {
        // The list shows only the thumbnail; backgroundRes is used when the item is tapped.
        return item.thumbRes;
    }
}
