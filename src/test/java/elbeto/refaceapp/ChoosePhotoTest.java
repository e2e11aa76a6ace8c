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
    static byte[] png(int w, Bitmap.CompressFormat f) {
        Bitmap b = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        Random r = new Random(w);
        for (int i = 0; i < w * w; i++) b.setPixel(i % w, i / w, 0xFF000000 | r.nextInt());
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        b.compress(f, 90, o);
        return o.toByteArray();
    }

    Intent pick(TikTokReface_StartActivity a, int code, String uri, byte[] bytes) {
        a.choose.performClick();
        Intent req = shadowOf(a).getNextStartedActivity();
        assertEquals("image/*", req.getType());
        Uri u = Uri.parse(uri);
        if (bytes != null) shadowOf(a.getContentResolver()).registerInputStream(u, new ByteArrayInputStream(bytes));
        shadowOf(a).receiveResult(req, code, new Intent().setData(u));
        return shadowOf(a).getNextStartedActivity();
    }

    @Test public void choosePhoto() {
        TikTokReface_StartActivity a = Robolectric.buildActivity(TikTokReface_StartActivity.class).setup().get();
        Intent next = pick(a, Activity.RESULT_OK, "content://p/1", png(30, Bitmap.CompressFormat.PNG));
        assertEquals(TikTokReface_SuitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(30, ImageHolder.bitmap.getWidth());
        assertNull(pick(a, Activity.RESULT_CANCELED, "content://p/2", null));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(pick(a, Activity.RESULT_OK, "content://p/3", "not an image".getBytes()));
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(30, ImageHolder.bitmap.getWidth());
    }

    @Test public void myCreations() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Reface Studio");
        dir.mkdirs();
        Map<String, byte[]> files = new HashMap<>();
        files.put("a.png", png(400, Bitmap.CompressFormat.PNG));
        files.put("b.jpg", png(50, Bitmap.CompressFormat.JPEG));
        files.put("c.jpeg", png(60, Bitmap.CompressFormat.JPEG));
        files.put("d.png.bak", png(70, Bitmap.CompressFormat.PNG));
        files.put("small.png", png(2, Bitmap.CompressFormat.PNG));
        files.put("e.PNG", png(40, Bitmap.CompressFormat.PNG));
        files.put("f.gif", png(40, Bitmap.CompressFormat.PNG));
        for (Map.Entry<String, byte[]> e : files.entrySet()) {
            try (FileOutputStream o = new FileOutputStream(new File(dir, e.getKey()))) { o.write(e.getValue()); }
        }
        assertTrue(files.get("small.png").length <= 1024);
        List<String> shown = Arrays.asList("a.png", "b.jpg", "c.jpeg", "d.png.bak"), want = new ArrayList<>();
        File[] l = dir.listFiles();
        for (int i = l.length - 1; i >= 0; i--) if (shown.contains(l[i].getName())) want.add(l[i].toString());

        Robolectric.buildActivity(TikTokReface_StartActivity.class).setup().get().creation.performClick();
        TikTokReface_Creation c = Robolectric.buildActivity(TikTokReface_Creation.class).setup().get();
        ShadowLooper.idleMainLooper();
        GridView g = c.gridView;
        List<String> got = new ArrayList<>();
        for (int i = 0; i < g.getAdapter().getCount(); i++) got.add((String) g.getAdapter().getItem(i));
        assertEquals(want, got);
        int big = want.indexOf(new File(dir, "a.png").toString());
        Bitmap cell = ((BitmapDrawable) ((ImageView) g.getChildAt(big)).getDrawable()).getBitmap();
        assertTrue(cell.getWidth() < 400 && cell.getWidth() >= g.getChildAt(big).getWidth() - 4);

        g.performItemClick(g.getChildAt(big), big, big);
        ImageView full = ShadowDialog.getLatestDialog().findViewById(R.id.iv_image);
        assertEquals(400, ((BitmapDrawable) full.getDrawable()).getBitmap().getWidth());

        c.backButton.performClick();
        assertEquals(TikTokReface_StartActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        assertTrue(c.isFinishing());
        c.onBackPressed();
        assertEquals(TikTokReface_StartActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
    }
}
