/*
 * Robolectric tests of the photo editor screen, each on a fresh editor built over a 40 x 30 green
 * photo. They cover overlay choice and opacity; adding, selecting, dragging and deleting stickers;
 * scaling and turning a sticker with two fingers; background choice; the text dialog's checks,
 * styling and the sticker it adds; saving a JPEG and sharing it; and back. Single touches go to
 * carFrame as one-pointer MotionEvents, and two-finger ones are built with TouchEvents.ev.
 */
package elbeto.refaceapp;

import static org.junit.Assert.*;
import static elbeto.refaceapp.TouchEvents.ev;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import elbeto.refaceapp.TikTokReface_Activity.TikTokReface_ShareActivity;
import elbeto.refaceapp.TikTokReface_Activity.TikTokReface_SuitActivity;
import elbeto.refaceapp.TikTokReface_Activity.TikTokReface_Suit_activity;
import unnamed.SavedImage;
import unnamed.StickerView;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own editor.
     */
    private final TikTokReface_Suit_activity editor = open();

    private static TikTokReface_Suit_activity open() {
        // The static photo is filled before setup() creates the editor.
        TikTokReface_SuitActivity.finalbitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        TikTokReface_SuitActivity.finalbitmap.eraseColor(0xFF00FF00);
        return Robolectric.buildActivity(TikTokReface_Suit_activity.class).setup().get();
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
    }

    /**
     * Compares pixels rather than drawable objects, so a fresh decode of the same resource counts
     * as a match.
     */
    private boolean shows(ImageView view, int res) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap()
                .sameAs(BitmapFactory.decodeResource(editor.getResources(), res));
    }

    /**
     * Down and event times and meta state are 0; only the action and the point matter here.
     */
    private void touch(int action, float x, float y) {
        editor.carFrame.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void overlayShowsWithChosenOpacityAndNoneClearsIt() {
        click(R.id.overlay_btn);
        assertEquals(View.VISIBLE, editor.bothPanel.getVisibility());
        // Overlay position 3 shows over3, and position 0 is the none entry that shows o_none.
        editor.overlayList.performItemClick(null, 3, 3);
        assertTrue(shows(editor.overlayView, R.drawable.over3));
        editor.seekBar.setProgress(20);
        // Progress 20 must turn into an alpha of 0.2, progress over 100.
        assertEquals(0.2f, editor.overlayView.getAlpha(), 0.001f);
        editor.overlayList.performItemClick(null, 0, 0);
        assertTrue(shows(editor.overlayView, R.drawable.o_none));
    }

    @Test
    public void stickersAreEditedOneAtATimeMovedAndDeleted() {
        click(R.id.sticker_btn);
        editor.stickerList.performItemClick(null, 0, 0);
        editor.stickerList.performItemClick(null, 5, 5);
        // carFrame holds three children before any sticker, so the two stickers become children 3
        // and 4, and only the newer one is in edit.
        assertEquals(5, editor.carFrame.getChildCount());
        StickerView first = (StickerView) editor.carFrame.getChildAt(3);
        StickerView second = (StickerView) editor.carFrame.getChildAt(4);
        assertFalse(first.inEdit);
        assertTrue(second.inEdit);
        assertSame(second, editor.activeOverlay);
        // Layout has to run before carFrame has a size from which to find its centre.
        ShadowLooper.idleMainLooper();
        float x = editor.carFrame.getWidth() / 2f, y = editor.carFrame.getHeight() / 2f;
        // Drag the top sticker away; a tap at the centre then passes through it to the first.
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + 100, y);
        touch(MotionEvent.ACTION_UP, x + 100, y);
        tap(x, y);
        assertSame(first, editor.activeOverlay);
        assertTrue(first.inEdit);
        assertFalse(second.inEdit);
        // Selecting the first sticker also brings it to the top, index 4.
        assertSame(first, editor.carFrame.getChildAt(4));
        // A click on the frame must end the first sticker's edit.
        click(R.id.police_main_frm_car);
        assertFalse(first.inEdit);
        // The delete corner works only in edit: the first tap there selects, the second deletes.
        tap(x - 47, y - 47);
        assertEquals(5, editor.carFrame.getChildCount());
        tap(x - 47, y - 47);
        assertEquals(4, editor.carFrame.getChildCount());
        // After the delete the second sticker falls back to index 3.
        assertSame(second, editor.carFrame.getChildAt(3));
    }

    @Test
    public void twoFingersScaleAndRotateSticker() {
        click(R.id.sticker_btn);
        editor.stickerList.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        // d = 20 * 0.7071 places each finger 20 px from the centre on a diagonal; the fingers
        // start 20 px apart on a level line and end 40 px apart at 45 degrees, so the distance
        // doubles and the line turns 45 degrees.
        float x = editor.carFrame.getWidth() / 2f, y = editor.carFrame.getHeight() / 2f, d = 20 * 0.7071f;
        touch(MotionEvent.ACTION_DOWN, x - 10, y);
        // (1 << 8) puts pointer index 1 into the action, so this is the second finger going down.
        editor.carFrame.dispatchTouchEvent(ev(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), x - 10, y, x + 10, y));
        editor.carFrame.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, x - d, y - d, x + d, y + d));
        editor.carFrame.dispatchTouchEvent(ev(MotionEvent.ACTION_POINTER_UP | (1 << 8), x - d, y - d, x + d, y + d));
        touch(MotionEvent.ACTION_UP, x - d, y - d);
        click(R.id.police_main_frm_car);
        // Twice the size and turned 45 degrees, the 96 px square's corner reaches x + 135.
        tap(x + 120, y);
        assertTrue(editor.activeOverlay.inEdit);
    }

    @Test
    public void backgroundShowsTappedOne() {
        click(R.id.bg);
        // List positions start at 0, so position 4 is the fifth background.
        editor.backList.performItemClick(null, 4, 4);
        assertTrue(shows(editor.backgroundView, R.drawable.tiktokreface_suit5));
    }

    @Test
    public void textDialogStylesPreviewAndAddsTextSticker() {
        click(R.id.text_btn);
        TikTokReface_Suit_activity.TextDailog dialog = editor.textDialog;
        ShadowLooper.idleMainLooper();
        // Done with empty text must set an error on the input and leave the edit layer showing.
        dialog.findViewById(R.id.ed_done).performClick();
        assertEquals("Please Enter Text", editor.textInput.getError().toString());
        assertEquals(View.VISIBLE, editor.editLayer.getVisibility());
        // Picking a colour before any text is set must only raise the toast.
        dialog.findViewById(R.id.colorpic).performClick();
        assertEquals("Text Is Not Found, Please Insert Text First.", ShadowToast.getTextOfLatestToast());

        editor.textInput.setText("Hi");
        dialog.findViewById(R.id.ed_done).performClick();
        assertEquals("Hi", editor.previewText.getText().toString());
        assertEquals(View.VISIBLE, editor.setDataLayer.getVisibility());
        ShadowLooper.idleMainLooper();
        Typeface font = editor.previewText.getTypeface();
        editor.fontSpinner.setSelection(3);
        // A spinner selection reaches its listener through the main looper, hence the idle before
        // the typeface is read.
        ShadowLooper.idleMainLooper();
        assertNotSame(font, editor.previewText.getTypeface());
        editor.sizeSeekBar.setProgress(50);
        // Size progress counts in sp: 50 times scaledDensity in px, within half a pixel.
        assertEquals(50f * editor.getResources().getDisplayMetrics().scaledDensity,
                editor.previewText.getTextSize(), 0.5f);
        editor.styleGroup.check(R.id.rb_emboss);
        MaskFilter emboss = editor.previewText.getPaint().getMaskFilter();
        assertTrue(emboss instanceof EmbossMaskFilter);
        editor.styleGroup.check(R.id.rb_deboss);
        // Deboss must give a different EmbossMaskFilter instance from the one emboss set.
        assertNotSame(emboss, editor.previewText.getPaint().getMaskFilter());
        assertTrue(editor.previewText.getPaint().getMaskFilter() instanceof EmbossMaskFilter);
        editor.styleGroup.check(R.id.rb_normal);
        assertNull(editor.previewText.getPaint().getMaskFilter());
        ShadowLooper.idleMainLooper();
        dialog.findViewById(R.id.btn).performClick();
        assertNotNull(editor.previewText.getPaint().getShader());

        dialog.findViewById(R.id.dailog_close).performClick();
        assertFalse(dialog.isShowing());
        // Closing the dialog must leave exactly one new sticker: carFrame's child 3, the only
        // entry in addedViews and the active overlay.
        assertEquals(4, editor.carFrame.getChildCount());
        View sticker = editor.carFrame.getChildAt(3);
        assertEquals(1, editor.addedViews.size());
        assertSame(sticker, editor.addedViews.get(0));
        assertSame(sticker, editor.activeOverlay);
    }

    @Test
    public void saveWritesCroppedJpegAndShareSendsIt() throws Exception {
        click(R.id.iv_save_car);
        File file = new File(SavedImage.path);
        // The file must sit in the Reface Studio folder of external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Reface Studio"), file.getParentFile());
        // Named by eight digits, an underscore, six digits and .jpeg.
        assertTrue(file.getName().matches("\\d{8}_\\d{6}\\.jpeg"));
        byte[] bytes = Files.readAllBytes(file.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The saved image must keep the photo's own 40 x 30 size.
        assertEquals(40, saved.getWidth());
        assertEquals(30, saved.getHeight());

        Intent next = shadowOf(editor).getNextStartedActivity();
        TikTokReface_ShareActivity share = Robolectric.buildActivity(TikTokReface_ShareActivity.class, next).setup().get();
        // The share screen must show the very bitmap kept in the static savedBitmap, not a copy of
        // it.
        assertSame(TikTokReface_Suit_activity.savedBitmap,
                ((BitmapDrawable) share.savedView.getDrawable()).getBitmap());
        share.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The send intent wraps the saved file as a file uri with type image/jpeg inside a
        // chooser.
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backFinishes() {
        click(R.id.Iv_back_creation);
        assertTrue(editor.isFinishing());
    }
}
