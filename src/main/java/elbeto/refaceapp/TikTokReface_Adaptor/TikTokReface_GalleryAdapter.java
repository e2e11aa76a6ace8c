package elbeto.refaceapp.TikTokReface_Adaptor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Shows one square cell per image path, three to a row, each decoded at a reduced size.
 */
public class TikTokReface_GalleryAdapter extends BaseAdapter {
    public Context context;
    /**
     * Kept by reference, so the caller may refill the list in place.
     */
    public ArrayList<String> imagePaths;
    public int size;

    public TikTokReface_GalleryAdapter(Context context, ArrayList<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
        // Cells are a third of the screen width so three fill a row. For example, 1080 pixels give
        // 360-pixel cells.
        size = context.getResources().getDisplayMetrics().widthPixels / 3;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is; only a new cell gets the crop, padding and square
        // size.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(2, 2, 2, 2);
            imageView.setLayoutParams(new GridView.LayoutParams(size, size));
        }
        String path = imagePaths.get(position);
        // Read the bounds first, then halve the decode size while it still covers the cell.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        // Example: a 4000x3000 photo with 360-pixel cells stops at sample 8 and decodes at
        // 500x375, still covering the cell. An unreadable file gives no usable bounds, so sample
        // stays 1.
        int sample = 1;
        while (options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // A failed decode sets a null bitmap, which also clears a recycled cell's old picture.
        imageView.setImageBitmap(decode(path, options));
        return imageView;
    }

    /**
     * Null when the file cannot be read or is not an image.
     */
    public static Bitmap decode(String path, BitmapFactory.Options options) {
        // The stream is closed on every path; a missing file gives null, just like an undecodable
        // one.
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
