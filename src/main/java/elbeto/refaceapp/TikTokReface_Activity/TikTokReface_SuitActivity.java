/*
 * Lets the user pick a suit image for a face picture and save the result as a cropped bitmap.
 * onCreate takes the face picture from ImageHolder into the static field bitmap, wires the buttons
 * and fills mlist, which backs both the horizontal gallery and the previous/next buttons through
 * suitIndex. The face picture is resized into a part-clipped canvas and shown in the view, and it
 * is rebuilt the same way when the eraser screen returns with request code 1. Saving renders the
 * whole frame, trims fully transparent borders and hands the result to the next screen through the
 * static field finalbitmap.
 */
package elbeto.refaceapp.TikTokReface_Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;

import elbeto.refaceapp.R;
import elbeto.refaceapp.TikTokReface_Subfile.HorizontalListView;

import unnamed.Utils;
import unnamed.SuitAdapter;
import unnamed.SuitItem;
import unnamed.ImageTouchListener;
import unnamed.ImageHolder;
import unnamed.BaseActivity;
import unnamed.SuitItemClickListener;

public class TikTokReface_SuitActivity extends BaseActivity implements View.OnClickListener {
    public FrameLayout frameLayout;
    public HorizontalListView imgGallary;
    public LinearLayout bg, police_eraser;
    public ImageView police_iv_save_suit, police_background, police_pre, police_next, view, back;
    public Bitmap suit;
    /**
     * Static fields, so they outlive this instance and are reachable from other classes: bitmap is
     * replaced in every onCreate, and finalbitmap is written only by the save button, just before
     * the next screen starts.
     */
    public static Bitmap bitmap, finalbitmap;
    public ArrayList<SuitItem> mlist = new ArrayList<>();
    /**
     * Position in mlist of the suit on police_background; the previous and next buttons keep it
     * between 0 and mlist.size() - 1.
     */
    public int suitIndex = 0;

    /**
     * Read once, in onCreate; createBitmapforheadsuit uses them on every call, including the calls
     * made after the eraser returns.
     */
    public int bitmapwidth, bitmapheight;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiktokreface_suit_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must be set before the size reads further down, since a null here makes
        // bitmap.getWidth() throw and onCreate fails.
        bitmap = ImageHolder.bitmap;

        police_eraser = (LinearLayout) findViewById(R.id.police_eraser);
        police_eraser.setOnClickListener(this);
        back = (ImageView) findViewById(R.id.Iv_back_creation);
        back.setOnClickListener(this);
        view = (ImageView) findViewById(R.id.view);
        view.setOnTouchListener(new ImageTouchListener());
        police_background = (ImageView) findViewById(R.id.police_background);
        frameLayout = (FrameLayout) findViewById(R.id.police_main_frm);
        frameLayout.setOnClickListener(this);
        bg = (LinearLayout) findViewById(R.id.bg);
        bg.setOnClickListener(this);
        police_iv_save_suit = (ImageView) findViewById(R.id.police_iv_save_suit);
        police_iv_save_suit.setOnClickListener(this);

        imgGallary = (HorizontalListView) findViewById(R.id.back_list);

        police_pre = (ImageView) findViewById(R.id.police_pre);
        police_pre.setOnClickListener(this);

        police_next = (ImageView) findViewById(R.id.police_next);
        police_next.setOnClickListener(this);


        Utils.addItem(R.drawable.tiktokreface1_thmb, R.drawable.tiktokreface_suitnew1, mlist);
        Utils.addItem(R.drawable.tiktokreface2_thmb, R.drawable.tiktokreface_suitnew2, mlist);
        Utils.addItem(R.drawable.tiktokreface3_thmb, R.drawable.tiktokreface_suitnew3, mlist);
        Utils.addItem(R.drawable.tiktokreface4_thmb, R.drawable.tiktokreface_suitnew4, mlist);
        Utils.addItem(R.drawable.tiktokreface5_thmb, R.drawable.tiktokreface_suitnew5, mlist);
        Utils.addItem(R.drawable.tiktokreface6_thmb, R.drawable.tiktokreface_suitnew6, mlist);
        Utils.addItem(R.drawable.tiktokreface7_thmb, R.drawable.tiktokreface_suitnew7, mlist);
        Utils.addItem(R.drawable.tiktokreface8_thmb, R.drawable.tiktokreface_suitnew8, mlist);
        Utils.addItem(R.drawable.tiktokreface9_thmb, R.drawable.tiktokreface_suitnew9, mlist);
        Utils.addItem(R.drawable.tiktokreface10_thmb, R.drawable.tiktokreface_suitnew10, mlist);
        Utils.addItem(R.drawable.tiktokreface11_thmb, R.drawable.tiktokreface_suitnew11, mlist);
        Utils.addItem(R.drawable.tiktokreface12_thmb, R.drawable.tiktokreface_suitnew12, mlist);
        Utils.addItem(R.drawable.tiktokreface13_thmb, R.drawable.tiktokreface_suitnew13, mlist);
        Utils.addItem(R.drawable.tiktokreface14_thmb, R.drawable.tiktokreface_suitnew14, mlist);
        // Entries are stepped through in the order of these calls, so reordering them changes what
        // previous and next show.
        mlist.add(new SuitItem(R.drawable.tiktokreface15_thmb, R.drawable.tiktokreface_suitnew15));


        SuitAdapter adapter = new SuitAdapter(getApplicationContext(), mlist);
        imgGallary.setAdapter(adapter);


        imgGallary.setOnItemClickListener(new SuitItemClickListener(this));
        bitmapwidth = bitmap.getWidth();
        bitmapheight = bitmap.getHeight();
        suit = createBitmapforheadsuit();
        mirrorBitmapImage(suit);
        view.setImageBitmap(bitmap);


    }

    public final Bitmap createBitmapforheadsuit() {
        // The canvas is 80% of the source width and 70% of its height, but the picture is drawn
        // into a 90% by 90% rectangle, so its right and bottom edges fall off the canvas; for a
        // 1000x1000 source the canvas is 800x700 and the 900x900 drawing loses 100 px on the right
        // and 200 px at the bottom.
        Bitmap cs = Bitmap.createBitmap((int) (bitmapwidth * 0.8), (int) (bitmapheight * 0.7), Bitmap.Config.ARGB_8888);
        Canvas comboImage = new Canvas(cs);

        Rect dst = new Rect(0, 0, (int) (bitmapwidth * 0.9), (int) (bitmapheight * 0.9));
        // A null source rectangle draws the whole bitmap, scaled to fit dst.
        comboImage.drawBitmap(bitmap, null, dst, new Paint());

        return cs;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so returning from the eraser by any means rebuilds the
        // suit picture.
        switch (requestCode) {
            case 1:
                suit = createBitmapforheadsuit();
                mirrorBitmapImage(suit);
                view.setImageBitmap(bitmap);

                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Iv_back_creation: {
                finish();
                break;
            }

            case R.id.police_eraser:
                Intent ig = new Intent(TikTokReface_SuitActivity.this, TikTokReface_EraseActivity.class);
                // Request code 1 is the case onActivityResult handles.
                startActivityForResult(ig, 1);

                break;

            case R.id.police_pre:

                // At either end of the list a toast is shown and the index does not wrap.
                if (suitIndex == 0) {
                    Toast.makeText(TikTokReface_SuitActivity.this, "Please Select Next suit", Toast.LENGTH_SHORT).show();
                } else {

                    suitIndex--;
                    police_background.setImageResource(mlist.get(suitIndex).suitRes);
                }

                break;

            case R.id.police_next:
                if (suitIndex == mlist.size() - 1) {
                    Toast.makeText(TikTokReface_SuitActivity.this, "Please Select Previous suit", Toast.LENGTH_SHORT).show();
                } else {

                    suitIndex++;
                    police_background.setImageResource(mlist.get(suitIndex).suitRes);

                }


                break;

            case R.id.bg:

                // Toggles the gallery strip each time the background is tapped.
                if (imgGallary.getVisibility() == View.VISIBLE) {
                    imgGallary.setVisibility(View.GONE);
                } else {
                    imgGallary.setVisibility(View.VISIBLE);
                }

                break;

            case R.id.police_iv_save_suit:
                // Needs the frame to be laid out, because a zero width or height makes
                // Bitmap.createBitmap throw IllegalArgumentException.
                Bitmap b = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(b);
                frameLayout.draw(canvas);

                // Start values no pixel can keep: left and top begin past the last column and row,
                // right and bottom before the first, so any non-transparent pixel pulls all four
                // in.
                int left = b.getWidth(), right = -1, top = b.getHeight(), bottom = -1;

                for (int i = 0; i < b.getHeight(); i++) {
                    for (int j = 0; j < b.getWidth(); j++) {
                        // getPixel returns a packed ARGB int, and the signed shift copies the top
                        // bit down, so the mask keeps only the eight alpha bits, giving 0 to 255.
                        int alpha = 0xFF & (b.getPixel(j, i) >> 24); // Extract the
                        // alpha
                        // value
                        if (alpha > 0)
                        // at least one
                        // non-transparent
                        // pixel
                        {
                            if (j < left)
                                left = j;
                            if (j > right)
                                right = j;
                            if (i < top)
                                top = i;
                            if (i > bottom)
                                bottom = i;
                        }
                    }
                }
                // With no non-transparent pixel, right stays -1 and left stays at the width, so
                // finalbitmap becomes null rather than an empty crop.
                if (right < left || bottom < top)
                    b = null;
                else
                    b = Bitmap.createBitmap(b, left, top, right - left + 1, bottom - top + 1);
                finalbitmap = b;
                Intent intent = new Intent(TikTokReface_SuitActivity.this, TikTokReface_Suit_activity.class);
                startActivity(intent);


                break;


        }
    }

    public final Bitmap mirrorBitmapImage(Bitmap  src) {
        Matrix matrix = new Matrix();
        // Scaling x by -1 mirrors the picture left to right, and createBitmap with the matrix
        // returns a new bitmap of the same size.
        matrix.preScale(-1.0f, 1.0f);
        Bitmap mirror = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, false);
        // Marks the copy with the default density of 160 dpi, whatever density the source carried.
        mirror.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        return mirror;
    }
}
