/*
 * Runs a photo editing screen: the picture from TikTokReface_SuitActivity.finalbitmap sits in
 * carFrame, and the user layers backgrounds, overlays, stickers and styled text on it. Three
 * toolbar buttons each fill a horizontal list with drawables and pass taps to listener classes
 * that receive this activity. The text button opens TextDailog, which binds its views into this
 * activity's public fields, so outside listeners such as ColorSelectListener can reach
 * previewText. Committed text is drawn to a bitmap, cropped to its opaque pixels and added to
 * carFrame as a StickerView. Saving renders carFrame, crops it the same way, writes a JPEG and
 * opens the share screen.
 */
package elbeto.refaceapp.TikTokReface_Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.flask.colorpicker.builder.ColorPickerDialogBuilder$1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import elbeto.refaceapp.R;
import elbeto.refaceapp.TikTokReface_Subfile.HorizontalListView;

import unnamed.BackgroundAdapter;
import unnamed.BackgroundClickListener;
import unnamed.BackgroundItem;
import unnamed.BaseActivity;
import unnamed.ColorPickListener;
import unnamed.ColorPickerBuilder;
import unnamed.DeselectListener;
import unnamed.FontAdapter;
import unnamed.GradientHelper;
import unnamed.ImageTouchListener;
import unnamed.OverlayAdapter;
import unnamed.OverlayClickListener;
import unnamed.OverlayItem;
import unnamed.PickerView;
import unnamed.RendererFactory;
import unnamed.SavedImage;
import unnamed.SeekBarListener;
import unnamed.StickerAdapter;
import unnamed.StickerClickListener;
import unnamed.StickerView;
import unnamed.TextStickerListener;
import unnamed.Utils;
import unnamed.WheelRenderer;

/**
 * Implements View.OnClickListener so that a single switch in onClick serves the toolbar buttons,
 * the back button and carFrame; onCreate registers this activity as the click listener on each of
 * those views.
 */
public class TikTokReface_Suit_activity  extends BaseActivity implements View.OnClickListener {
    public FrameLayout carFrame;
    public ImageView backgroundView,overlayView,colorView,hideView,editView;
    public SeekBar sizeSeekBar, seekBar;
    /**
     * Preview text size in sp. It starts at 30 to match sizeSeekBar's initial progress and is
     * updated by that seek bar's listener.
     */
    public int textSize=30;
    public EditText textInput;
    public LinearLayout editLayer, setDataLayer,overlayButton;
    public TextView previewText;
    public TextView applyButton,doneView;
    public ImageView carView;
    public LinearLayout bothPanel,textButton,stickerButton,bgButton;
    public HorizontalListView overlayList,stickerList,backList;
    public LinearLayout saveButton;
    /**
     * Rebuilt on every press of the sticker button. It holds drawable resource ids in the order
     * they are passed to StickerAdapter.
     */
    public ArrayList<Integer> stickerIds;
    public Integer selectedId;

    public ArrayList<BackgroundItem> bgItems;
    public ArrayList<OverlayItem> overlayItems;
    public StickerAdapter stickerAdapter;
    public RadioGroup styleGroup;
    public Random random = new Random();
    /**
     * Measured size of previewText, read when the apply button is pressed; it is used as the area
     * the random gradient is fitted to.
     */
    public int textWidth;
    public int textHeight;
    /**
     * Gradient most recently built by the apply button. It is attached to previewText's paint,
     * where it overrides the plain text color until ColorSelectListener sets the shader back to
     * null.
     */
    public Shader shader;
    public GradientHelper gradientHelper;
    public FrameLayout textFrame;
    public Bitmap textBitmap;
    /**
     * Text confirmed with the Done button. It stays null until Done succeeds once, and the apply
     * button sets previewText from it again.
     */
    public String text;
    /**
     * Overlay currently in edit mode, or null. TextDailog sets it when text is committed, and
     * deselectListener takes it out of edit mode.
     */
    public StickerView activeOverlay;
    public Spinner fontSpinner;
    public ImageView closeView;

    public FontAdapter fontAdapter;
    /**
     * A new instance is created on each press of the text button, so every view field that the
     * dialog binds is rebound each time.
     */
    public TextDailog textDialog;
    /**
     * Filled in TextDailog.onCreate with eleven typefaces from the assets font folder. The list
     * order matches the spinner positions handled in onItemSelected.
     */
    public ArrayList<Typeface> fonts;
    /**
     * Seeds the first initial color of the color picker; it is white by default.
     */
    public int textColor = Color.WHITE;

    /**
     * Text StickerViews committed by TextDailog are appended here in the order they were added to
     * carFrame.
     */
    public ArrayList<View> addedViews = new ArrayList<>();

    /**
     * Static so the share screen can read the last saved image.
     */
    public static Bitmap savedBitmap;

    /* Invoked when the user clicks another operation button (text, sticker, ... )
     * to leave edit mode of the active overlay
     */
    public DeselectListener deselectListener = new DeselectListener() {
        @Override
        public void deselect() {
            // The null check covers the state before any overlay exists, when nothing needs to
            // leave edit mode.
            if (activeOverlay != null) {
                activeOverlay.setInEdit(false);
            }
        }
    };

    @Override
    public void onClick(View view) {
        // Every branch except back first deselects the active overlay. The three list buttons each
        // toggle their own panel and force the other two hidden, so after any of them at most one
        // of bothPanel, stickerList and backList is visible.
        switch (view.getId()) {

            case R.id.Iv_back_creation:
                finish();
                break;

            case R.id.overlay_btn:
                deselectListener.deselect();
                // A second press of the same button hides the panel again. The item list below is
                // still rebuilt and re-attached even when the panel is being hidden.
                if (bothPanel.getVisibility()==View.VISIBLE){
                    bothPanel.setVisibility(View.GONE);
                }else {
                    bothPanel.setVisibility(View.VISIBLE);

                }
                stickerList.setVisibility(View.GONE);
                backList.setVisibility(View.GONE);
                // A fresh list of 16 thumbnail and full-size drawable pairs is built on each
                // press; the ot_none/o_none pair sits at adapter position 0.
                overlayItems = new ArrayList<OverlayItem>();
                Utils.addOverlayItem(R.drawable.ot_none, R.drawable.o_none, overlayItems);
                Utils.addOverlayItem(R.drawable.tiktokreface_over_1, R.drawable.over1, overlayItems);
                Utils.addOverlayItem(R.drawable.tiktokreface_over_2, R.drawable.over2, overlayItems);
                Utils.addOverlayItem(R.drawable.tiktokreface_over_3, R.drawable.over3, overlayItems);
                Utils.addOverlayItem(R.drawable.tiktokreface_over_4, R.drawable.over4, overlayItems);
                Utils.addOverlayItem(R.drawable.tiktokreface_over_5, R.drawable.over5, overlayItems);
                Utils.addOverlayItem(R.drawable.tiktokreface_over_6, R.drawable.over6, overlayItems);
                Utils.addOverlayItem(R.drawable.tiktokreface_over_7, R.drawable.over7, overlayItems);
                Utils.addOverlayItem(R.drawable.tiktokreface_over_8, R.drawable.over8, overlayItems);
                Utils.addOverlayItem(R.drawable.tiktokreface_over_9, R.drawable.over9, overlayItems);
                Utils.addOverlayItem(R.drawable.tiktokreface_over_10, R.drawable.over10, overlayItems);
                Utils.addOverlayItem(R.drawable.tiktokreface_over_11, R.drawable.over11, overlayItems);
                Utils.addOverlayItem(R.drawable.tiktokreface_over_12, R.drawable.over12, overlayItems);
                Utils.addOverlayItem(R.drawable.tiktokreface_over_13, R.drawable.over13, overlayItems);
                Utils.addOverlayItem(R.drawable.tiktokreface_over_14, R.drawable.over14, overlayItems);

                // The last entry is created with the OverlayItem constructor directly, not through
                // Utils.addOverlayItem.
                overlayItems.add(new OverlayItem(R.drawable.tiktokreface_over_15, R.drawable.over15));


                OverlayAdapter overlayAdapter = new OverlayAdapter(getApplicationContext(), overlayItems);
                overlayList.setAdapter(overlayAdapter);
                overlayList.setOnItemClickListener(new OverlayClickListener(this));
                break;


            // A tap on the bare editing frame does nothing except end edit mode of the active
            // overlay.
            case R.id.police_main_frm_car:
                deselectListener.deselect();
                break;

            case R.id.sticker_btn:
                deselectListener.deselect();
                // Same toggle rule as the overlay button: a second press hides the sticker list,
                // and the other two panels are hidden either way.
                if (stickerList.getVisibility()==View.VISIBLE){
                    stickerList.setVisibility(View.GONE);
                }else {
                    stickerList.setVisibility(View.VISIBLE);
                }
                bothPanel.setVisibility(View.GONE);
                backList.setVisibility(View.GONE);
                // Holds 46 sticker drawable ids. StickerAdapter receives the activity, while the
                // overlay and background adapters receive the application context.
                stickerIds = new ArrayList<Integer>();
                stickerIds.add(R.drawable.sticker1);
                stickerIds.add(R.drawable.sticker2);
                stickerIds.add(R.drawable.sticker3);
                stickerIds.add(R.drawable.sticker4);
                stickerIds.add(R.drawable.sticker6);
                stickerIds.add(R.drawable.sticker8);
                stickerIds.add(R.drawable.sticker9);
                stickerIds.add(R.drawable.sticker10);
                stickerIds.add(R.drawable.sticker11);
                stickerIds.add(R.drawable.sticker12);
                stickerIds.add(R.drawable.sticker13);
                stickerIds.add(R.drawable.sticker14);
                stickerIds.add(R.drawable.sticker15);
                stickerIds.add(R.drawable.sticker16);
                stickerIds.add(R.drawable.sticker18);
                stickerIds.add(R.drawable.sticker19);
                stickerIds.add(R.drawable.sticker20);
                stickerIds.add(R.drawable.sticker21);
                stickerIds.add(R.drawable.sticker22);
                stickerIds.add(R.drawable.sticker23);
                stickerIds.add(R.drawable.sticker24);
                stickerIds.add(R.drawable.sticker25);
                stickerIds.add(R.drawable.sticker26);
                stickerIds.add(R.drawable.sticker28);
                stickerIds.add(R.drawable.sticker29);
                stickerIds.add(R.drawable.sticker30);
                stickerIds.add(R.drawable.sticker31);
                stickerIds.add(R.drawable.sticker32);
                stickerIds.add(R.drawable.sticker34);
                stickerIds.add(R.drawable.sticker35);
                stickerIds.add(R.drawable.sticker36);
                stickerIds.add(R.drawable.sticker37);
                stickerIds.add(R.drawable.sticker38);
                stickerIds.add(R.drawable.sticker39);
                stickerIds.add(R.drawable.sticker40);
                stickerIds.add(R.drawable.sticker41);
                stickerIds.add(R.drawable.sticker42);
                stickerIds.add(R.drawable.sticker43);
                stickerIds.add(R.drawable.sticker44);
                stickerIds.add(R.drawable.sticker45);
                stickerIds.add(R.drawable.sticker46);
                stickerIds.add(R.drawable.sticker47);
                stickerIds.add(R.drawable.sticker48);
                stickerIds.add(R.drawable.sticker49);
                stickerIds.add(R.drawable.sticker50);
                stickerIds.add(R.drawable.sticker51);
                stickerAdapter = new StickerAdapter(this, stickerIds);
                stickerList.setAdapter(stickerAdapter);
                stickerList.setOnItemClickListener(new StickerClickListener(this));
                break;

            case R.id.bg:
                deselectListener.deselect();
                if (backList.getVisibility()==View.VISIBLE){
                    backList.setVisibility(View.GONE);
                }else {
                    backList.setVisibility(View.VISIBLE);
                }
                stickerList.setVisibility(View.GONE);
                bothPanel.setVisibility(View.GONE);
                // Ten pairs, each made of a thumbnail drawable and its full background drawable,
                // rebuilt on each press.
                bgItems = new ArrayList<BackgroundItem>();

                bgItems.add(new BackgroundItem(R.drawable.tiktokreface_suit_thm1, R.drawable.tiktokreface_suit1));
                bgItems.add(new BackgroundItem(R.drawable.tiktokreface_suit_thm2, R.drawable.tiktokreface_suit2));
                bgItems.add(new BackgroundItem(R.drawable.tiktokreface_suit_thm3, R.drawable.tiktokreface_suit3));
                bgItems.add(new BackgroundItem(R.drawable.tiktokreface_suit_thm4, R.drawable.tiktokreface_suit4));
                bgItems.add(new BackgroundItem(R.drawable.tiktokreface_suit_thm5, R.drawable.tiktokreface_suit5));
                bgItems.add(new BackgroundItem(R.drawable.tiktokreface_suit_thm6, R.drawable.tiktokreface_suit6));
                bgItems.add(new BackgroundItem(R.drawable.tiktokreface_suit_thm7, R.drawable.tiktokreface_suit7));
                bgItems.add(new BackgroundItem(R.drawable.tiktokreface_suit_thm8, R.drawable.tiktokreface_suit8));
                bgItems.add(new BackgroundItem(R.drawable.tiktokreface_suit_thm9, R.drawable.tiktokreface_suit9));
                bgItems.add(new BackgroundItem(R.drawable.tiktokreface_suit_thm10, R.drawable.tiktokreface_suit10));
                BackgroundAdapter bgAdapter = new BackgroundAdapter(getApplicationContext(), bgItems);
                backList.setAdapter(bgAdapter);
                backList.setOnItemClickListener(new BackgroundClickListener(this));
                break;


            case R.id.iv_save_car:
                deselectListener.deselect();
                // Draws carFrame and all its children into a new ARGB bitmap the size of the
                // frame. Bitmap.createBitmap throws if the frame's width or height is zero.
                Bitmap bitmap = Bitmap.createBitmap(carFrame.getWidth(),carFrame.getHeight(),Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(bitmap);
                carFrame.draw(c);

                // Bounding-box scan: minX and minY start one past the largest index, and maxX and
                // maxY start at -1, so every opaque pixel pulls them inward. If no pixel has alpha
                // above zero, the bounds stay crossed and the check below detects it.
                int minX = bitmap.getWidth();
                int minY = bitmap.getHeight();
                int maxX = -1;
                int maxY = -1;
                for(int y = 0; y < bitmap.getHeight(); y++)
                {
                    for(int x = 0; x < bitmap.getWidth(); x++)
                    {
                        // Shifts the ARGB int right by 24 and masks it with 255 to get alpha; the
                        // mask removes sign extension. For example, 0x80FF0000 >> 24 is
                        // 0xFFFFFF80, and & 255 leaves 128.
                        int alpha = (bitmap.getPixel(x, y) >> 24) & 255;
                        if(alpha > 0)   // pixel is not 100% transparent
                        {
                            if(x < minX)
                                minX = x;
                            if(x > maxX)
                                maxX = x;
                            if(y < minY)
                                minY = y;
                            if(y > maxY)
                                maxY = y;
                        }
                    }
                }
                Bitmap bmOut = null;
                // Example: in a 100 by 80 frame whose visible pixels span x 10..59 and y 5..44,
                // the crop starts at (10, 5) and is 50 by 40; the +1 turns the inclusive bounds
                // into a size.
                if((maxX < minX) || (maxY < minY))
                {
                    // Bitmap is entirely transparent: there is no picture to write or share
                    Toast.makeText(this, "Nothing to save", Toast.LENGTH_SHORT).show();
                    // This break leaves the whole switch, so no file is written and the share
                    // screen does not open.
                    break;
                }
                else
                    bmOut = Bitmap.createBitmap(bitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);

                // Set before the file is written; the share screen opens only once the write
                // below succeeds.
                savedBitmap=bmOut;
                Log.v("TAG", "saveImageInCache is called");
                final File path =
                        Environment.getExternalStorageDirectory();
                // The output folder is "Reface Studio" in the root of external storage.
                File dir = new File(path.getAbsolutePath() + "/Reface Studio");
                // Don't forget to make the directory
                dir.mkdirs();
                // The pattern gives eight date digits, an underscore and six time digits. Two
                // saves in the same second therefore get the same name, and FileOutputStream
                // replaces the earlier file.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");

                String date = dateFormat.format(new Date());
                // Create new Name
                String photoName = date + ".jpeg";
                File file = new File(dir, photoName);

                String contentUri = "file://" + path.getAbsolutePath() + "/Reface Studio/" + photoName;

                // The absolute path is published in the static SavedImage.path, like savedBitmap,
                // before the write is attempted.
                SavedImage.path=path.getAbsolutePath() + "/Reface Studio/" + photoName;
                Log.d("cache uri=", ""+contentUri);
                try (OutputStream fOut = new FileOutputStream(file)) {

                    // Quality 100 is the highest JPEG setting. JPEG stores no alpha channel, so
                    // the crop is written without transparency.
                    bmOut.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.flush();
                    fOut.close();
                    // Asks the media scanner to index the new file so it can show up in gallery
                    // apps. The broadcast is sent only after compress and close finished without
                    // an exception.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                } catch (Exception e) {
                    // On any failure the toast is shown, and the break skips the share screen.
                    e.printStackTrace();
                    Toast.makeText(this, "Could not save the picture", Toast.LENGTH_SHORT).show();
                    break;
                }


                // The share screen opens only after the write succeeded.
                startActivity(new Intent(this,TikTokReface_ShareActivity.class));
                break;

            case R.id.text_btn:
                deselectListener.deselect();
                // The text button hides all three lists. It then shows a fresh TextDailog with a
                // transparent window background; tapping outside cancels it without adding text.
                bothPanel.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                backList.setVisibility(View.GONE);
                textDialog = new TextDailog(this);
                textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                textDialog.setCanceledOnTouchOutside(true);
                textDialog.show();

                break;
        }
    }



    /**
     * Dialog for composing a text overlay. Done stores the typed text; the font, size, style,
     * gradient and color controls change previewText; and the close button draws textFrame into a
     * StickerView on carFrame. As an inner class it writes straight into the activity's fields.
     */
    public class TextDailog extends Dialog implements View.OnClickListener {

        /**
         * The owning activity, used for asset loading, the font adapter, the toast and the input
         * method service lookup.
         */
        public Activity activity;
        public TextDailog(Activity activity) {
            super(activity);
            this.activity=activity;


        }


        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // requestWindowFeature has to run before setContentView, which is why it comes
            // straight after super.onCreate.
            requestWindowFeature(Window.FEATURE_NO_TITLE); //here we hide title
            setContentView(R.layout.tiktokreface_custom_dailog);
            // These lookups assign the outer activity's fields. ColorSelectListener later reads
            // previewText, so the picker may only open after this onCreate has run, which the
            // colorpic branch ensures because it is reached from this dialog.
            textInput = (EditText) findViewById(R.id.ET_text);
            editLayer = (LinearLayout) findViewById(R.id.ll_Editlayer);
            doneView = (TextView) findViewById(R.id.ed_done);
            doneView.setOnClickListener(this);
            previewText = (TextView) findViewById(R.id.TV_Text);
            closeView = (ImageView) findViewById(R.id.dailog_close);
            colorView = (ImageView) findViewById(R.id.colorpic);
            closeView.setOnClickListener(this);
            colorView.setOnClickListener(this);
            editView = (ImageView) findViewById(R.id.edittxt);
            editView.setOnClickListener(this);
            applyButton = (TextView) findViewById(R.id.btn);
            styleGroup = (RadioGroup) findViewById(R.id.rg);
            textFrame = (FrameLayout) findViewById(R.id.FLText);
            setDataLayer = (LinearLayout) findViewById(R.id.setdata);
            hideView = (ImageView) findViewById(R.id.imageView1);
            // The typefaces are loaded from app assets each time a dialog is created; the order
            // here fixes the spinner positions.
            fonts = new ArrayList<Typeface>();
            fonts.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f1.otf"));
            fonts.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f2.otf"));
            fonts.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f3.otf"));
            fonts.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f4.otf"));
            fonts.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f5.ttf"));
            fonts.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f6.ttf"));
            fonts.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f7.ttf"));
            fonts.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f8.ttf"));
            fonts.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f9.ttf"));
            fonts.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f10.ttf"));
            fonts.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f11.ttf"));
            fontSpinner = (Spinner) findViewById(R.id.spinnerFont);
            fontAdapter = new FontAdapter(activity, fonts, "Font");
            fontSpinner.setAdapter(fontAdapter);
            fontSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position i loads asset f(i+1) from the assets again rather than taking it
                    // from the fonts list; for example, position 4 gives f5.ttf. Positions outside
                    // 0..10 change nothing.
                    if (i == 0) {
                        previewText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f1.otf"));
                    } else if (i == 1) {
                        previewText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f2.otf"));
                    } else if (i == 2) {
                        previewText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f3.otf"));
                    } else if (i == 3) {
                        previewText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f4.otf"));
                    } else if (i == 4) {
                        previewText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f5.ttf"));
                    } else if (i == 5) {
                        previewText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f6.ttf"));
                    } else if (i == 6) {
                        previewText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f7.ttf"));
                    } else if (i == 7) {
                        previewText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f8.ttf"));
                    } else if (i == 8) {
                        previewText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f9.ttf"));
                    } else if (i == 9) {
                        previewText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f10.ttf"));
                    } else if (i == 10) {
                        previewText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f11.ttf"));

                    }


                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            sizeSeekBar = (SeekBar) findViewById(R.id.size);
            // The range is 0..70 and the start is 30, matching textSize's default; progress 0 sets
            // a text size of zero.
            sizeSeekBar.setMax(70);
            sizeSeekBar.setProgress(30);
            sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The progress is used directly in sp: progress 45 stores 45 in textSize and
                    // draws the preview at 45sp.
                    textSize = progress;
                    previewText.setTextSize(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            applyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Width and height come from the last layout pass, so they reflect the preview
                    // as it is currently shown.
                    textWidth = previewText.getWidth();
                    textHeight = previewText.getHeight();

                    Point textAreaSize = new Point(textWidth, textHeight);
                    gradientHelper = new GradientHelper(activity, textAreaSize);

                    // Picks one of three gradient kinds with equal chance: 0 gives linear, 1 gives
                    // radial and 2 gives sweep.
                    int shaderNumber = random.nextInt(3);
                    if (shaderNumber == 0) {
                        // The linear gradient runs diagonally from the top-left corner to (size.x,
                        // size.y), using the helper's colors and tile mode.
                        shader = new LinearGradient(0, 0, gradientHelper.size.x, gradientHelper.size.y,
                                gradientHelper.getColors(), null, gradientHelper.getTileMode());
                        // text is null until Done has been pressed once, and TextView shows null
                        // as empty text.
                        previewText.setText(text);
                    } else if (shaderNumber == 1) {
                        // The center x, the center y and the radius are each random values below
                        // the area's width or height; the radius is bounded by the width.
                        shader = new RadialGradient(gradientHelper.random.nextInt(gradientHelper.size.x),
                                gradientHelper.random.nextInt(gradientHelper.size.y),
                                gradientHelper.random.nextInt(gradientHelper.size.x),
                                gradientHelper.getColors(), null, gradientHelper.getTileMode());
                        previewText.setText(text);
                    } else {
                        // The sweep gradient turns around a random center inside the area and
                        // takes no tile mode.
                        shader = new SweepGradient(gradientHelper.random.nextInt(gradientHelper.size.x),
                                gradientHelper.random.nextInt(gradientHelper.size.y),
                                gradientHelper.getColors(), null);
                        previewText.setText(text);
                    }

                    // The shader is set on the TextView's own paint, so it colors every glyph and
                    // overrides setTextColor until it is cleared.
                    previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    previewText.getPaint().setShader(shader);
                }
            });
            styleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // All three styles act on the same paint. Normal removes the mask filter,
                    // while emboss and deboss use EmbossMaskFilter with ambient 0.8 and blur
                    // radius 7. Deboss points the light's y component negative ({0, -1, 0.5}
                    // against {1, 5, 1}) and uses specular 13 instead of 8.
                    if (i == R.id.rb_normal) {
                        previewText.getPaint().setMaskFilter(null);
                    } else if (i == R.id.rb_emboss) {
                        EmbossMaskFilter embossFilter = new EmbossMaskFilter(new float[]{1f, 5f, 1f}, 0.8f, 8, 7);
                        previewText.getPaint().setMaskFilter(embossFilter);

                    } else if (i == R.id.rb_deboss) {
                        EmbossMaskFilter deEmbossFilter = new EmbossMaskFilter(new float[]{0, -1, 0.5f}, 0.8f, 13, 7);
                        previewText.getPaint().setMaskFilter(deEmbossFilter);

                    }
                }
            });
            hideView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the dialog without adding anything to carFrame.
                    dismiss();
                }
            });

        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.dailog_close:
                    // The close button is the commit step. It draws textFrame, which holds the
                    // preview, into a bitmap and crops it with the same opaque-pixel bounding box
                    // used by the save branch.
                    Bitmap bitmapd = Bitmap.createBitmap(textFrame.getWidth(),textFrame.getHeight(),Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(bitmapd);
                    textFrame.draw(c);

                    int minX = bitmapd.getWidth();
                    int minY = bitmapd.getHeight();
                    int maxX = -1;
                    int maxY = -1;
                    for(int y = 0; y < bitmapd.getHeight(); y++)
                    {
                        for(int x = 0; x < bitmapd.getWidth(); x++)
                        {
                            int alpha = (bitmapd.getPixel(x, y) >> 24) & 255;
                            if(alpha > 0)   // pixel is not 100% transparent
                            {
                                if(x < minX)
                                    minX = x;
                                if(x > maxX)
                                    maxX = x;
                                if(y < minY)
                                    minY = y;
                                if(y > maxY)
                                    maxY = y;
                            }
                        }
                    }
                    Bitmap bmOutd = null;
                    if((maxX < minX) || (maxY < minY))
                    {
                        // Bitmap is entirely transparent
                    }
                    else
                    bmOutd = Bitmap.createBitmap(bitmapd, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);

                    textBitmap=bmOutd;
                    // The new overlay fills carFrame and is recorded in addedViews;
                    // TextStickerListener receives this dialog and the overlay.
                    StickerView overlay = new StickerView(TikTokReface_Suit_activity.this);
                    overlay.setBitmap(textBitmap);
                    overlay.setOperationListener(new TextStickerListener(this, overlay));
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.FILL_PARENT,
                            FrameLayout.LayoutParams.FILL_PARENT
                    );
                    carFrame.addView(overlay,params);
                    addedViews.add(overlay);

                    // The previous overlay leaves edit mode before activeOverlay is replaced;
                    // otherwise it would stay in edit mode with no field left pointing at it.
                    if (activeOverlay!=null) activeOverlay.setInEdit(false);
                    activeOverlay = overlay;
                    overlay.setInEdit(true);
                    dismiss();
                    break;


                case R.id.edittxt:
                    // Edit mode shows the input layer and hides the commit button and the style
                    // controls until Done is pressed.
                    editLayer.setVisibility(View.VISIBLE);
                    closeView.setVisibility(View.GONE);
                    setDataLayer.setVisibility(View.GONE);
                    break;

                case R.id.colorpic:
                    // Checks previewText rather than the input field, because the input is cleared
                    // after Done. The picker opens only once confirmed text exists.
                    if (previewText.getText().toString().isEmpty()){
                        Toast.makeText(activity,"Text Is Not Found, Please Insert Text First.",Toast.LENGTH_LONG).show();


                    }else {
                        ColorPickerBuilder builder = new ColorPickerBuilder(TikTokReface_Suit_activity.this);
                        builder.initialColors[0] = textColor;
                        // The picker is configured with a CIRCLE wheel renderer and density 12,
                        // and ColorPickListener is added to its listeners.
                        WheelRenderer renderer = RendererFactory.INSTANCE.getRenderer(PickerView.WheelType.CIRCLE);

                        builder.pickerView.setRenderer(renderer);
                        builder.pickerView.setDensity(12);

                        ColorPickListener colPicListener = new ColorPickListener(TikTokReface_Suit_activity.this);
                        builder.pickerView.listeners.add(colPicListener);

                        builder.dialogBuilder.params.mPositiveButtonText = "ok";
                        // OK is routed to ColorSelectListener, which clears the shader and mask
                        // filter and applies the chosen color. Cancel goes to ColorCancelListener,
                        // whose onClick has an empty body.
                        builder.dialogBuilder.params.mPositiveButtonListener = new ColorPickerDialogBuilder$1(builder,
                                new ColorSelectListener(TikTokReface_Suit_activity.this));
                        builder.dialogBuilder.params.mNegativeButtonText = "cancel";
                        builder.dialogBuilder.params.mNegativeButtonListener =
                                new ColorCancelListener(TikTokReface_Suit_activity.this);
                        builder.colorEditEnabled = true;

                        builder.pickerView.setColorEditTextColor(getResources().getColor(R.color.colorPrimary));
                        builder.build().show();
                    }

                    break;

                case R.id.ed_done:
                    // Empty input shows an inline error and keeps the edit layer open.
                    if (textInput.getText().toString().isEmpty()) {
                        textInput.setError("Please Enter Text");

                    } else {

                        // Hides the keyboard using doneView's window token, then swaps back to the
                        // commit button and the style controls; hideView stays hidden for the rest
                        // of this dialog.
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                                INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(doneView.getWindowToken(), 0);
                        editLayer.setVisibility(View.GONE);
                        closeView.setVisibility(View.VISIBLE);
                        hideView.setVisibility(View.GONE);
                        setDataLayer.setVisibility(View.VISIBLE);
                        // The text is copied into text and previewText before the input is
                        // cleared; the clear has to come last or both would receive an empty
                        // string.
                        text = textInput.getText().toString();
                        previewText.setText(textInput.getText().toString());

                        textInput.getText().clear();
                    }
                    break;
            }

        }
    }






    /**
     * Binds the toolbar, the panels and carFrame and registers this activity as their click
     * listener. No list adapters are set here; each list gets its adapter on the first press of
     * its button.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiktokreface_suits_activity);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        carView = (ImageView) findViewById(R.id.view_car);
        // Shows the bitmap held in the static TikTokReface_SuitActivity.finalbitmap;
        // ImageTouchListener handles touches on the picture.
        carView.setImageBitmap(TikTokReface_SuitActivity.finalbitmap);
        carView.setOnTouchListener(new ImageTouchListener());



        backgroundView = (ImageView) findViewById(R.id.background_car);
        findViewById(R.id.Iv_back_creation).setOnClickListener(this);



        overlayButton = (LinearLayout) findViewById(R.id.overlay_btn);
        overlayButton.setOnClickListener(this);


        // carFrame is both the container that overlays are added to and the area drawn on save; a
        // click on it deselects the active overlay.
        carFrame = (FrameLayout) findViewById(R.id.police_main_frm_car);
        carFrame.setOnClickListener(this);

        overlayView = (ImageView)findViewById(R.id.over);

        saveButton = (LinearLayout) findViewById(R.id.iv_save_car);
        saveButton.setOnClickListener(this);

        textButton = (LinearLayout) findViewById(R.id.text_btn);
        textButton.setOnClickListener(this);

        overlayList = (HorizontalListView) findViewById(R.id.police_overlay_list);
        backList = (HorizontalListView) findViewById(R.id.back_list_car);
        bgButton = (LinearLayout) findViewById(R.id.bg);
        bgButton.setOnClickListener(this);

        bothPanel = (LinearLayout)findViewById(R.id.both);

        stickerList = (HorizontalListView)findViewById(R.id.police_sticker_list);
        stickerButton = (LinearLayout)findViewById(R.id.sticker_btn);
        stickerButton.setOnClickListener(this);

        seekBar = (SeekBar)findViewById(R.id.seekbar);
        // The seek bar starts at 50 and reports to SeekBarListener, which receives this activity.
        seekBar.setProgress(50);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));






    }

}
