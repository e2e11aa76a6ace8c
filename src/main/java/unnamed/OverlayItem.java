// SKELETON: placeholder until the real class is written
package unnamed;
public class OverlayItem { public OverlayItem(int t, int s) {} }
