/*
 * Robolectric tests of the eraser screen over a 60 x 40 photo in three vertical colour stripes.
 * open builds the eraser straight from the static photo with no intent, while fromSuit goes
 * through the suit screen's eraser button, reuses one suit screen per test and keeps the started
 * intent so results can be fed back to it. Strokes go to drawView as down, move and up, and pixels
 * are read from its final bitmap, where 0 means erased.
 */
package elbeto.refaceapp;

import static org.junit.Assert.*;
import static elbeto.refaceapp.TouchEvents.ev;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import elbeto.refaceapp.TikTokReface_Activity.TikTokReface_EraseActivity;
import elbeto.refaceapp.TikTokReface_Activity.TikTokReface_SuitActivity;
import unnamed.ImageHolder;

@RunWith(RobolectricTestRunner.class)
public class EraserTest {
    // Stripes of the 3:2 photo; B lies 10 from A, D 30 from A (auto threshold starts at 20).
    static final int A = 0xFFC80000, B = 0xFFD20000, D = 0xFFE60000;
    /**
     * Created by the first fromSuit call of a test and reused by later ones.
     */
    TikTokReface_SuitActivity suit;
    /**
     * The intent the suit screen last started, needed to hand a result back to it.
     */
    Intent started;

    static Bitmap photo() {
        Bitmap b = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        // x below 20 is A, 20 to 39 is B, 40 to 59 is D, over the whole height.
        for (int x = 0; x < 60; x++) for (int y = 0; y < 40; y++) b.setPixel(x, y, x < 20 ? A : x < 40 ? B : D);
        return b;
    }

    static TikTokReface_EraseActivity eraser(Intent i) {
        TikTokReface_EraseActivity e = Robolectric.buildActivity(TikTokReface_EraseActivity.class, i).setup().get();
        // Runs what the screen posted to the main looper before the test touches it.
        shadowOf(Looper.getMainLooper()).idle();
        return e;
    }

    static TikTokReface_EraseActivity open() {
        // With a null intent the eraser works on the photo placed in this static.
        TikTokReface_SuitActivity.bitmap = photo();
        return eraser(null);
    }

    TikTokReface_EraseActivity fromSuit() {
        if (suit == null) {
            ImageHolder.bitmap = photo();
            suit = Robolectric.buildActivity(TikTokReface_SuitActivity.class).setup().get();
        }
        suit.findViewById(R.id.police_eraser).performClick();
        started = shadowOf(suit).getNextStartedActivity();
        return eraser(started);
    }

    /** A finger stroke along y from x0 to x1 on drawView (a tap when x0 == x1). */
    static void stroke(TikTokReface_EraseActivity e, float x0, float x1, float y) {
        e.drawView.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, x0, y));
        e.drawView.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, (x0 + x1) / 2, y));
        e.drawView.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, x1, y));
    }

    /** Clicks undo or redo and lets its worker thread post the change. */
    static void click(View v) throws InterruptedException {
        v.performClick();
        // 100 ms is left for the worker before the main looper is drained.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int px(TikTokReface_EraseActivity e, int x, int y) {
        return e.drawView.getFinalBitmap().getPixel(x, y);
    }

    @Test
    public void eraserOpensFromSuitScreenWithPhotoFitted() {
        TikTokReface_EraseActivity e = fromSuit();
        assertEquals(TikTokReface_EraseActivity.class.getName(), started.getComponent().getClassName());
        Bitmap shown = e.drawView.getFinalBitmap();
        int w = e.mainLayout.getWidth();
        assertTrue(w > 0);
        assertEquals(w, shown.getWidth());
        // The 3:2 photo fitted to the layout width w must be w * 2 / 3 tall.
        assertEquals(w * 2 / 3, shown.getHeight());
        assertEquals(A, shown.getPixel(5, 5));
        assertEquals(D, shown.getPixel(w - 5, 5));
        assertSame(e.mainLayout, e.drawView.getParent());
        assertEquals(w, e.drawView.getWidth());
        // The mask stays hidden until restore mode.
        assertEquals(View.GONE, e.maskView.getVisibility());
    }

    @Test
    public void manualAutoAndRestoreEditPixels() {
        TikTokReface_EraseActivity e = open();
        int w = e.drawView.getFinalBitmap().getWidth();
        e.findViewById(R.id.iv_Manual).performClick();
        e.offsetSeekBar.setProgress(350);
        e.radiusSeekBar.setProgress(10);
        // With offset 350 and radius 10 the erase lands 50 px above the finger: row 100 is cleared
        // while row 115 and the finger's own row 150 keep D.
        stroke(e, w - 90, w - 10, 150);
        assertEquals(0, px(e, w - 50, 100));
        assertEquals(D, px(e, w - 50, 115));
        assertEquals(D, px(e, w - 50, 150));

        e.findViewById(R.id.police_iv_Auto).performClick();
        // Auto mode must take over the offset set in manual mode.
        assertEquals(350, e.autoOffsetSeekBar.getProgress());
        // A tap on stripe A clears A and B, 10 apart and so within the threshold of 20, but keeps
        // D, 30 away.
        stroke(e, 10, 10, 150);
        assertEquals(0, px(e, 10, 10));
        assertEquals(0, px(e, w / 2, 10));
        assertEquals(D, px(e, w - 5, 10));

        e.findViewById(R.id.iv_Restore).performClick();
        assertEquals(View.VISIBLE, e.maskView.getVisibility());
        // Restore brings back the original pixel at row 100, again 50 px above the finger, while
        // row 115 stays cleared.
        stroke(e, 5, 40, 150);
        assertEquals(A, px(e, 20, 100));
        assertEquals(0, px(e, 20, 115));
    }

    @Test
    public void undoRedoReplayHistoryAndSwitchButtons() throws Exception {
        TikTokReface_EraseActivity e = open();
        int w = e.drawView.getFinalBitmap().getWidth();
        e.findViewById(R.id.iv_Manual).performClick();
        // The manual stroke at y 300 clears the middle of row 100, and the auto tap on stripe D
        // then clears that stripe.
        stroke(e, 10, w - 10, 300);
        e.findViewById(R.id.police_iv_Auto).performClick();
        stroke(e, w - 5, w - 5, 210);
        assertEquals(0, px(e, w - 5, 10));
        assertTrue(e.undoButton.isEnabled());
        assertFalse(e.redoButton.isEnabled());

        // The first undo brings D back yet keeps the manual erase, and both buttons are then on.
        click(e.undoButton);
        assertEquals(D, px(e, w - 5, 10));
        assertEquals(0, px(e, w / 2, 100));
        assertTrue(e.undoButton.isEnabled() && e.redoButton.isEnabled());
        // The second undo restores B and leaves nothing to undo.
        click(e.undoButton);
        assertEquals(B, px(e, w / 2, 100));
        assertFalse(e.undoButton.isEnabled());

        // Redo replays only the manual stroke, so D stays.
        click(e.redoButton);
        assertEquals(0, px(e, w / 2, 100));
        assertEquals(D, px(e, w - 5, 10));
        assertTrue(e.undoButton.isEnabled() && e.redoButton.isEnabled());

        // A new stroke after an undo drops the redo entry: history holds the manual stroke and
        // this one, and redo changes nothing.
        stroke(e, 10, 10, 210);
        assertEquals(2, e.drawView.history.size());
        assertFalse(e.redoButton.isEnabled());
        click(e.redoButton);
        assertEquals(D, px(e, w - 5, 10));
    }

    @Test
    public void pinchScalesLayoutInZoomMode() {
        TikTokReface_EraseActivity e = open();
        e.findViewById(R.id.iv_Manual).performClick();
        e.findViewById(R.id.police_iv_Zoom).performClick();
        View parent = (View) e.mainLayout.getParent();
        parent.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 100, 100));
        // 1 << ACTION_POINTER_INDEX_SHIFT marks pointer 1; the fingers go from 100 px apart to 200
        // px apart, so the scale must double.
        parent.dispatchTouchEvent(ev(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 100, 200, 100));
        parent.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 50, 100, 250, 100));
        assertEquals(2f, e.mainLayout.getScaleX(), 0.01f);
        assertEquals(2f, e.mainLayout.getScaleY(), 0.01f);
        // Zoom gestures must add nothing to the erase history.
        assertTrue(e.drawView.history.isEmpty());
    }

    @Test
    public void saveHandsErasedPhotoToSuitScreenAndBackKeepsIt() {
        TikTokReface_EraseActivity e = fromSuit();
        Bitmap before = TikTokReface_SuitActivity.bitmap;
        e.findViewById(R.id.police_iv_Back).performClick();
        assertTrue(e.isFinishing());
        // Back only finishes; after a cancelled result the suit screen must still show the bitmap
        // it had.
        shadowOf(suit).receiveResult(started, Activity.RESULT_CANCELED, null);
        assertSame(before, shownOnSuit());

        e = fromSuit();
        e.findViewById(R.id.iv_Manual).performClick();
        stroke(e, 10, 100, 300);
        e.findViewById(R.id.police_iv_save_erase).performClick();
        assertTrue(e.isFinishing());
        // Save hands over the eraser's own final bitmap by the static, the same object.
        assertSame(e.drawView.getFinalBitmap(), TikTokReface_SuitActivity.bitmap);
        shadowOf(suit).receiveResult(started, Activity.RESULT_OK, null);
        Bitmap shown = shownOnSuit();
        assertSame(TikTokReface_SuitActivity.bitmap, shown);
        // The suit screen shows that bitmap: the stroke at y 300 cleared (50, 100), while (50,
        // 150) is still A.
        assertEquals(0, shown.getPixel(50, 100));
        assertEquals(A, shown.getPixel(50, 150));
    }

    Bitmap shownOnSuit() {
        // Reads the bitmap the suit screen's view displays.
        return ((BitmapDrawable) suit.view.getDrawable()).getBitmap();
    }
}
