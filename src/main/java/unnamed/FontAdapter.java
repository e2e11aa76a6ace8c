/*
 * Adapter over a list of typefaces in which each row is a TextView showing the fixed word in one
 * typeface at size 20. getItem returns the Typeface itself and the position serves as the id.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Spinner rows for the text dialog's font choice: each row shows the same word in one font.
 */
public class FontAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<Typeface> fonts;
    public String word;

    public FontAdapter(Context context, ArrayList<Typeface> fonts, String word) {
        this.context = context;
        this.fonts = fonts;
        this.word = word;
    }

    @Override
    public int getCount() {
        return fonts.size();
    }

    @Override
    public Object getItem(int position) {
        return fonts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows that are reused get padding, size, text and typeface reset below, so a recycled row
        // keeps no trace of its earlier font.
        TextView row = convertView == null ? new TextView(context) : (TextView) convertView;
        row.setPadding(16, 12, 16, 12);
        row.setTextSize(20);
        row.setText(word);
        row.setTypeface(fonts.get(position));
        return row;
    }
}
