/*
 * Checks the colour wheel opened from the editor's text dialog, once text is entered, the gradient
 * button is pressed and emboss is chosen. The loop opens the wheel twice, first ending with OK and
 * then with cancel, each time touching a spot and comparing the preview's text colour afterwards.
 * Once both passes are done, the preview's paint must carry neither a shader nor a mask filter.
 */
package elbeto.refaceapp;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import elbeto.refaceapp.TikTokReface_Activity.TikTokReface_SuitActivity;
import elbeto.refaceapp.TikTokReface_Activity.TikTokReface_Suit_activity;
import unnamed.PickerView;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerTest {
    /** Job 22: the wheel opens at white, a touch picks the colour under it, ok applies it, cancel doesn't. */
    @Test
    public void wheelColoursPreviewText() {
        // The editor is built over a blank 8 x 8 photo placed in the static beforehand.
        TikTokReface_SuitActivity.finalbitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        TikTokReface_Suit_activity a = Robolectric.buildActivity(TikTokReface_Suit_activity.class).setup().get();
        a.findViewById(R.id.text_btn).performClick();
        ShadowLooper.idleMainLooper();
        TikTokReface_Suit_activity.TextDailog t = a.textDialog;
        ((EditText) t.findViewById(R.id.ET_text)).setText("Hi");
        t.findViewById(R.id.ed_done).performClick();
        ShadowLooper.idleMainLooper();
        // The btn button turns on the gradient, which the shader check below relies on.
        t.findViewById(R.id.btn).performClick();
        ((RadioGroup) t.findViewById(R.id.rg)).check(R.id.rb_emboss);
        TextView p = a.previewText;
        assertNotNull(p.getPaint().getShader());
        assertNotNull(p.getPaint().getMaskFilter());
        for (int b : new int[]{BUTTON_POSITIVE, BUTTON_NEGATIVE}) {
            int before = p.getCurrentTextColor();
            t.findViewById(R.id.colorpic).performClick();
            ShadowLooper.idleMainLooper();
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            PickerView w = (PickerView) ((ViewGroup) shadowOf(d).getView()).getChildAt(0);
            assertEquals(Color.WHITE, w.getSelectedColor());
            // The two passes touch different spots, 80% and 30% of the way across, both 30% down,
            // so each pass picks its own colour.
            float x = w.getWidth() * (b == BUTTON_POSITIVE ? .8f : .3f), y = w.getHeight() * .3f;
            w.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            // colorAt gives the expected colour at the touch point; it must differ from the
            // current text colour, or the final check could not tell applying from keeping.
            int c = w.renderer.colorAt(x, y);
            assertNotEquals(before, c);
            assertEquals(c, w.getSelectedColor());
            d.getButton(b).performClick();
            ShadowLooper.idleMainLooper();
            // OK must leave the picked colour on the preview, while cancel must leave the colour
            // it had before the wheel opened.
            assertEquals(b == BUTTON_POSITIVE ? c : before, p.getCurrentTextColor());
        }
        // After the final OK the preview's paint must hold no gradient shader and no emboss mask
        // filter.
        assertNull(p.getPaint().getShader());
        assertNull(p.getPaint().getMaskFilter());
    }
}
