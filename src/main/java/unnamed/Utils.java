package unnamed;

import java.util.ArrayList;

/**
 * Small helpers shared by the screens to build their item lists.
 */
public class Utils {

    public static void addItem(int thumbRes, int suitRes, ArrayList<SuitItem> list) {
        // Appends, so the order of calls is the order the list shows.
        list.add(new SuitItem(thumbRes, suitRes));
    }

    public static void addOverlayItem(int thumbRes, int overlayRes, ArrayList<OverlayItem> list) {
        list.add(new OverlayItem(thumbRes, overlayRes));
    }
}
