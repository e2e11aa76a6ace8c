/*
 * Cancel handler for the text color picker; its click method has an empty body, so cancelling
 * leaves the preview text as it was.
 */
package elbeto.refaceapp.TikTokReface_Activity;

import android.content.DialogInterface;

public class ColorCancelListener implements DialogInterface.OnClickListener {


    public ColorCancelListener(TikTokReface_Suit_activity suitActivity) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // click on cancel color dialog
    }
}
