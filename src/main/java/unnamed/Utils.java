// SKELETON: placeholder until the real class is written
package unnamed;
import java.util.ArrayList;
public class Utils {
public static void addItem(int a, int b, ArrayList<SuitItem> l) {}
public static void addOverlayItem(int a, int b, ArrayList<OverlayItem> l) {}
public static StringBuilder newBuilder(String s) { return new StringBuilder(s); }
public static String concat(String a, String b) { return a + b; }
}
