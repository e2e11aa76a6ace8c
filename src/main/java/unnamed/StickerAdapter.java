package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Shows each sticker image in the editor's sticker list.
 */
public class StickerAdapter extends ThumbnailAdapter<Integer> {

    public StickerAdapter(Context context, ArrayList<Integer> items) {
        super(context, items);
    }

    @Override
    public int thumbnailOf(Integer item) {
        // Each item is itself a drawable id and serves as its own thumbnail.
        return item;
    }
}
