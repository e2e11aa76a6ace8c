// SKELETON: placeholder until the real class is written
package unnamed;
public class ColorPickListener implements PickerView.ColorListener {
public ColorPickListener(elbeto.refaceapp.TikTokReface_Activity.TikTokReface_Suit_activity a) {}
public void onColorSelected(int c) {}
}
