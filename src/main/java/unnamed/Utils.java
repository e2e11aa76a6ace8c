package unnamed;

import java.util.ArrayList;

/**
 * Small helpers shared by the screens: list building and string joining.
 */
public class Utils {

    public static void addItem(int thumbRes, int suitRes, ArrayList<SuitItem> list) {
        list.add(new SuitItem(thumbRes, suitRes));
    }

    public static void addOverlayItem(int thumbRes, int overlayRes, ArrayList<OverlayItem> list) {
        list.add(new OverlayItem(thumbRes, overlayRes));
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
