package unnamed;

import elbeto.refaceapp.TikTokReface_Activity.TikTokReface_Suit_activity;

/**
 * Operation listener of a text sticker: delete takes it out of the editor frame and out of the
 * editor's addedViews; touching it makes it the active sticker, in edit mode, on top.
 */
public class TextStickerListener implements StickerView.OperationListener {
    public TikTokReface_Suit_activity activity;
    public StickerView sticker;

    public TextStickerListener(TikTokReface_Suit_activity.TextDailog dialog, StickerView sticker) {
        // The dialog's activity has to be the editor; the cast fails for any other activity.
        this((TikTokReface_Suit_activity) dialog.activity, sticker);
    }

    /** For a picture sticker, which addedViews never holds, so its delete only leaves the frame. */
    public TextStickerListener(TikTokReface_Suit_activity activity, StickerView sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void onDeleteClick() {
        activity.carFrame.removeView(sticker);
        activity.addedViews.remove(sticker);
    }

    @Override
    public void onEdit(StickerView touched) {
        // activeOverlay must not be null here. The previous sticker leaves edit mode first, so
        // only one sticker is ever in edit.
        activity.activeOverlay.setInEdit(false);
        activity.activeOverlay = touched;
        touched.setInEdit(true);
    }

    @Override
    public void onTop(StickerView touched) {
        // The last child of carFrame draws on top and is offered touches first.
        activity.carFrame.bringChildToFront(touched);
    }
}
