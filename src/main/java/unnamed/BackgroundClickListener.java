/*
 * Maps a tap in the background list to the bgItems entry at the same position and shows that
 * entry's full background in backgroundView, so the list must show bgItems in that order.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import elbeto.refaceapp.TikTokReface_Activity.TikTokReface_Suit_activity;

/**
 * Shows the tapped background behind the picture in the editor's background view.
 */
public class BackgroundClickListener implements AdapterView.OnItemClickListener {
    public TikTokReface_Suit_activity activity;

    public BackgroundClickListener(TikTokReface_Suit_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.backgroundView.setImageResource(activity.bgItems.get(position).backgroundRes);
    }
}
