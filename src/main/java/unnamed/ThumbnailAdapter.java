/*
 * Backs a list of images: the count and each item come straight from the held items list, an
 * item's id is its position, and each row is an ImageView padded 4 px on every side showing the
 * drawable that the subclass's thumbnailOf picks for that item.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Base of the thumbnail lists' adapters: one padded image per item, in list order.
 */
public abstract class ThumbnailAdapter<T> extends BaseAdapter {
    public Context context;
    public ArrayList<T> items;

    public ThumbnailAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        this.items = items;
    }

    /** The drawable that shows item in the list. */
    public abstract int thumbnailOf(T item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused rather than rebuilt, so the padding and the image are set again
        // on every call; the cast holds because this adapter only ever makes ImageViews.
        ImageView image = convertView == null ? new ImageView(context) : (ImageView) convertView;
        image.setPadding(4, 4, 4, 4);
        image.setImageResource(thumbnailOf(items.get(position)));
        return image;
    }
}
