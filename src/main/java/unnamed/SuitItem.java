// SKELETON: placeholder until the real class is written
package unnamed;
public class SuitItem { public int thumbRes, suitRes; public SuitItem(int t, int s) {} }
