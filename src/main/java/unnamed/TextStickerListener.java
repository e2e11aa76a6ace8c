// SKELETON: placeholder until the real class is written
package unnamed;
public class TextStickerListener implements StickerView.OperationListener {
public TextStickerListener(elbeto.refaceapp.TikTokReface_Activity.TikTokReface_Suit_activity.TextDailog d, StickerView s) {}
public void onDeleteClick() {}
public void onEdit(StickerView s) {}
public void onTop(StickerView s) {}
}
