// SKELETON: placeholder until the real class is written
package unnamed;
public class BackgroundItem { public BackgroundItem(int t, int s) {} }
