/*
 * Tests the suit screen by seeding the shared ImageHolder.bitmap with a 20×10 red photo before
 * each activity is built, then working its public views and fields directly. A suit counts as
 * shown when one pixel of the background equals the same pixel of the numbered drawable and
 * suitIndex agrees. Touches come from TouchEvents.ev, and idle drains the paused main looper after
 * anything that posts work. The save check compares counts of opaque pixels.
 */
package elbeto.refaceapp;

import static android.view.MotionEvent.*;
import static elbeto.refaceapp.TouchEvents.ev;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import elbeto.refaceapp.TikTokReface_Activity.TikTokReface_SuitActivity;
import elbeto.refaceapp.TikTokReface_Activity.TikTokReface_Suit_activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.ImageHolder;

/** The suit screen: photo under suits, stepping, save, drag and pinch, back. */
@RunWith(RobolectricTestRunner.class)
public class SuitScreenTest {
    TikTokReface_SuitActivity a;

    @Before
    public void open() {
        // Set before buildActivity because the activity reads the photo during setup. Red is what
        // the save test later expects at the crop's corner.
        ImageHolder.bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        ImageHolder.bitmap.eraseColor(Color.RED);
        a = Robolectric.buildActivity(TikTokReface_SuitActivity.class).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bitmap bitmap(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    /** Suit k (1-based) is shown when the chest pixel has its colour. */
    void assertSuit(int k) {
        // Looks the drawable up by name, so suit k must exist as tiktokreface_suitnew followed by
        // k, and (120, 300) must lie inside both images.
        int id = a.getResources().getIdentifier("tiktokreface_suitnew" + k, "drawable", a.getPackageName());
        assertEquals(BitmapFactory.decodeResource(a.getResources(), id).getPixel(120, 300),
                bitmap(a.police_background).getPixel(120, 300));
        // suitIndex is zero-based, one less than k.
        assertEquals(k - 1, a.suitIndex);
    }

    /**
     * A down and an up at the same spot, with y fixed at 5, which the list reads as a tap at x.
     */
    void tapList(float x) {
        a.imgGallary.dispatchTouchEvent(ev(ACTION_DOWN, x, 5));
        a.imgGallary.dispatchTouchEvent(ev(ACTION_UP, x, 5));
    }

    static int opaque(Bitmap b) {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        int n = 0;
        // Counts pixels whose alpha, the top 8 bits, is above zero; the unsigned shift keeps the
        // value in 0..255.
        for (int c : px) n += c >>> 24 > 0 ? 1 : 0;
        return n;
    }

    @Test
    public void job7_photoUnderSuitsListAndStepping() {
        assertSame(ImageHolder.bitmap, bitmap(a.view));
        assertSuit(1);
        a.bg.performClick();
        assertEquals(View.GONE, a.imgGallary.getVisibility());
        a.bg.performClick();
        assertEquals(View.VISIBLE, a.imgGallary.getVisibility());
        View third = a.imgGallary.getChildAt(2);
        // The middle of the third child is the third suit only while the list is unscrolled.
        tapList((third.getLeft() + third.getRight()) / 2f);
        assertSuit(3);
        a.police_next.performClick();
        assertSuit(4);
        a.police_pre.performClick();
        a.police_pre.performClick();
        assertSuit(2);
        // x = 1 hits the first thumbnail, so stepping back from it must toast and stay on suit 1.
        tapList(1);
        a.police_pre.performClick();
        assertEquals("Please Select Next suit", ShadowToast.getTextOfLatestToast());
        assertSuit(1);
        // Drag the list to its end, then tap the last thumbnail.
        a.imgGallary.dispatchTouchEvent(ev(ACTION_DOWN, 2000, 5));
        a.imgGallary.dispatchTouchEvent(ev(ACTION_MOVE, 0, 5));
        a.imgGallary.dispatchTouchEvent(ev(ACTION_UP, 0, 5));
        // Lets the scroll settle before the list's right edge is read.
        idle();
        // After scrolling, the rightmost pixel is the last of 15 suits; stepping next from there
        // must toast and stay.
        tapList(a.imgGallary.getWidth() - 1);
        assertSuit(15);
        a.police_next.performClick();
        assertEquals("Please Select Previous suit", ShadowToast.getTextOfLatestToast());
        assertSuit(15);
    }

    @Test
    public void job8_saveCropsFrameAndOpensEditor() {
        a.police_iv_save_suit.performClick();
        // all is the whole frame drawn for comparison. Equal opaque counts mean the saved crop
        // dropped no visible pixel.
        Bitmap f = TikTokReface_SuitActivity.finalbitmap, all = Bitmap.createBitmap(
                a.frameLayout.getWidth(), a.frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
        a.frameLayout.draw(new Canvas(all));
        // Nothing visible cut off, no clear edge left, photo at its corner.
        assertEquals(opaque(all), opaque(f));
        int w = f.getWidth(), h = f.getHeight();
        // Each of the four one-pixel edge strips must hold an opaque pixel; the product is zero if
        // any edge is fully clear.
        assertTrue(opaque(Bitmap.createBitmap(f, 0, 0, w, 1)) * opaque(Bitmap.createBitmap(f, 0, h - 1, w, 1))
                * opaque(Bitmap.createBitmap(f, 0, 0, 1, h)) * opaque(Bitmap.createBitmap(f, w - 1, 0, 1, h)) > 0);
        assertEquals(Color.RED, f.getPixel(0, 0));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TikTokReface_Suit_activity.class.getName(), next.getComponent().getClassName());
        TikTokReface_Suit_activity editor = Robolectric.buildActivity(TikTokReface_Suit_activity.class, next).setup().get();
        // The editor must show the very same bitmap object that was saved in the static
        // finalbitmap.
        assertSame(f, bitmap(editor.carView));
    }

    @Test
    public void job9_dragMovesAndPinchScales() {
        float[] m = new float[9];
        // Dragging from (10,10) to (40,30) must move the photo by the finger's offset, (30, 20).
        a.frameLayout.dispatchTouchEvent(ev(ACTION_DOWN, 10, 10));
        a.frameLayout.dispatchTouchEvent(ev(ACTION_MOVE, 40, 30));
        a.frameLayout.dispatchTouchEvent(ev(ACTION_UP, 40, 30));
        a.view.getImageMatrix().getValues(m);
        assertEquals(30, m[Matrix.MTRANS_X], 0.01);
        assertEquals(20, m[Matrix.MTRANS_Y], 0.01);
        a.frameLayout.dispatchTouchEvent(ev(ACTION_DOWN, 100, 100));
        // The second finger goes down as pointer index 1. The fingers start 40 apart and move to
        // 80 apart, so the scale must reach 2.
        a.frameLayout.dispatchTouchEvent(ev(ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT, 100, 100, 140, 100));
        a.frameLayout.dispatchTouchEvent(ev(ACTION_MOVE, 80, 100, 160, 100));
        a.view.getImageMatrix().getValues(m);
        assertEquals(2, m[Matrix.MSCALE_X], 0.01);
    }

    @Test
    public void job10_backFinishes() {
        a.back.performClick();
        assertTrue(a.isFinishing());
    }
}
