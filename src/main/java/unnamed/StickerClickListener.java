package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import elbeto.refaceapp.TikTokReface_Activity.TikTokReface_Suit_activity;

/**
 * Adds the tapped sticker to the editor frame as a new StickerView filling it; the new sticker
 * becomes the active one, in edit mode, and the previous one leaves edit mode.
 */
public class StickerClickListener implements AdapterView.OnItemClickListener {
    public TikTokReface_Suit_activity activity;

    public StickerClickListener(TikTokReface_Suit_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StickerView sticker = new StickerView(activity);
        // position indexes stickerIds, so that list must be in the adapter's order.
        sticker.setBitmap(BitmapFactory.decodeResource(activity.getResources(), activity.stickerIds.get(position)));
        sticker.setOperationListener(new TextStickerListener(activity, sticker));
        // Filling the frame lets the sticker be dragged anywhere. Touches that miss its bitmap
        // pass on to the views below.
        activity.carFrame.addView(sticker, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The previous sticker leaves edit mode first, so one sticker added here is in edit mode
        // at a time.
        if (activity.activeOverlay != null) activity.activeOverlay.setInEdit(false);
        activity.activeOverlay = sticker;
        sticker.setInEdit(true);
    }
}
