/*
 * Robolectric tests of the start screen: picking a photo from a gallery result, and browsing saved
 * creations in a grid, opening one full size and going back. Both tests drive the real activities
 * and read what they start from the shadow's queue of started intents, so each
 * getNextStartedActivity call uses up one intent and later checks see only newer ones.
 */
package elbeto.refaceapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;
import elbeto.refaceapp.TikTokReface_Activity.*;
import java.io.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import unnamed.ImageHolder;

@RunWith(RobolectricTestRunner.class)
public class ChoosePhotoTest {
    /** Noisy w x w image, so anything over 16 px wide exceeds 1 KB. */
    static byte[] img(int w, boolean jpeg) {
        Bitmap b = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        // Seeding with w gives each size the same pixels on every run, and the random noise keeps
        // compression from shrinking the file.
        Random r = new Random(w);
        // Index i maps to column i % w and row i / w; the OR sets full alpha on every pixel.
        for (int i = 0; i < w * w; i++) b.setPixel(i % w, i / w, 0xFF000000 | r.nextInt());
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        b.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 90, o);
        return o.toByteArray();
    }

    static String cls(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    Intent pick(TikTokReface_StartActivity a, int code, String uri, byte[] bytes) {
        a.choose.performClick();
        Intent req = shadowOf(a).getNextStartedActivity();
        assertEquals("image/*", req.getType());
        Uri u = Uri.parse(uri);
        // With null bytes no stream is registered, as in the cancelled pick, where the content is
        // not expected to be read.
        if (bytes != null) shadowOf(a.getContentResolver()).registerInputStream(u, new ByteArrayInputStream(bytes));
        shadowOf(a).receiveResult(req, code, new Intent().setData(u));
        return shadowOf(a).getNextStartedActivity();
    }

    @Test public void choosePhoto() {
        TikTokReface_StartActivity a = Robolectric.buildActivity(TikTokReface_StartActivity.class).setup().get();
        Intent next = pick(a, Activity.RESULT_OK, "content://p/1", img(30, false));
        assertEquals(TikTokReface_SuitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(30, ImageHolder.bitmap.getWidth());
        // A cancelled pick starts nothing and shows no toast.
        assertNull(pick(a, Activity.RESULT_CANCELED, "content://p/2", null));
        assertNull(ShadowToast.getTextOfLatestToast());
        // Bytes that are not an image start nothing and raise a toast, and ImageHolder keeps the
        // 30 px bitmap from the first pick.
        assertNull(pick(a, Activity.RESULT_OK, "content://p/3", "not an image".getBytes()));
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(30, ImageHolder.bitmap.getWidth());
    }

    @Test public void myCreations() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Reface Studio");
        dir.mkdirs();
        // The first four names, d.png.bak among them, are expected in the grid; small.png (2 px,
        // so under 1 KB), e.PNG and f.gif must be left out. Entries 1 and 2 are written as JPEG,
        // the rest as PNG.
        String[] names = {"a.png", "b.jpg", "c.jpeg", "d.png.bak", "small.png", "e.PNG", "f.gif"};
        int[] sizes = {400, 50, 60, 70, 2, 40, 40};
        for (int i = 0; i < names.length; i++) {
            try (FileOutputStream o = new FileOutputStream(new File(dir, names[i]))) { o.write(img(sizes[i], i == 1 || i == 2)); }
        }
        List<String> want = new ArrayList<>(), got = new ArrayList<>();
        File[] l = dir.listFiles();
        // Walking listFiles backwards sets the expected order: the grid must list the files in the
        // reverse of the order the directory returns them.
        for (int i = l.length - 1; i >= 0; i--) if (Arrays.asList(names).indexOf(l[i].getName()) < 4) want.add(l[i].toString());

        TikTokReface_StartActivity s = Robolectric.buildActivity(TikTokReface_StartActivity.class).setup().get();
        s.creation.performClick();
        // peek leaves the intent queued, so cls on the next line can still take it.
        Intent in = shadowOf(s).peekNextStartedActivity();
        assertEquals(TikTokReface_Creation.class.getName(), cls(s));
        TikTokReface_Creation c = Robolectric.buildActivity(TikTokReface_Creation.class, in).setup().get();
        // Runs the tasks pending on the main looper so the grid's content is in place before it is
        // read.
        ShadowLooper.idleMainLooper();
        GridView g = c.gridView;
        for (int i = 0; i < g.getAdapter().getCount(); i++) got.add((String) g.getAdapter().getItem(i));
        assertEquals(want, got);
        // the 400 px photo is decoded smaller, yet still covers its cell
        int big = want.indexOf(new File(dir, "a.png").toString());
        Bitmap cell = ((BitmapDrawable) ((ImageView) g.getChildAt(big)).getDrawable()).getBitmap();
        // The cell's bitmap must be narrower than 400 px yet at least as wide as the cell less 4
        // px.
        assertTrue(cell.getWidth() < 400 && cell.getWidth() >= g.getChildAt(big).getWidth() - 4);

        g.performItemClick(g.getChildAt(big), big, big);
        ImageView full = ShadowDialog.getLatestDialog().findViewById(R.id.iv_image);
        assertEquals(400, ((BitmapDrawable) full.getDrawable()).getBitmap().getWidth());

        c.backButton.performClick();
        assertEquals(TikTokReface_StartActivity.class.getName(), cls(c));
        assertTrue(c.isFinishing());
        c.onBackPressed();
        assertEquals(TikTokReface_StartActivity.class.getName(), cls(c));
    }
}
