package unnamed;

import android.view.View;
import android.widget.AdapterView;

import elbeto.refaceapp.TikTokReface_Activity.TikTokReface_SuitActivity;

/**
 * A tap on a suit thumbnail shows that suit over the photo and makes it the current one, so the
 * pre and next buttons step on from it.
 */
public class SuitItemClickListener implements AdapterView.OnItemClickListener {
    public final TikTokReface_SuitActivity activity;

    public SuitItemClickListener(TikTokReface_SuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position has to index mlist, so the list shown must be built from mlist in the same
        // order.
        activity.suitIndex = position;
        // suitIndex is set first, so pre and next step from the tapped suit.
        activity.police_background.setImageResource(activity.mlist.get(position).suitRes);
    }
}
