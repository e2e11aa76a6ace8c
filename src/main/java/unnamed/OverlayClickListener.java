package unnamed;

import android.view.View;
import android.widget.AdapterView;

import elbeto.refaceapp.TikTokReface_Activity.TikTokReface_Suit_activity;

/**
 * Shows the tapped overlay in the editor's overlay view; position 0 is the transparent
 * no-overlay image.
 */
public class OverlayClickListener implements AdapterView.OnItemClickListener {
    public TikTokReface_Suit_activity activity;

    public OverlayClickListener(TikTokReface_Suit_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes overlayItems directly, so the adapter must list the same items in the
        // same order.
        activity.overlayView.setImageResource(activity.overlayItems.get(position).overlayRes);
    }
}
