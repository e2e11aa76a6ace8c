/*
 * Editing screen for erasing parts of a bitmap, built on two stacked EraseView layers: drawView,
 * which is edited, and maskView, a green-tinted copy that is shown only in Restore. onClick sets
 * up each tool by resetting the tool colours and seek panels, then setting drawView's mode (0
 * zoom, 1 manual, 2 auto, 4 restore), its touch handling and the visible panel. Undo and redo step
 * drawView.currentIndex through drawView.history. setupEditorImage reads mainLayout's measured
 * size, so it has to run after layout; onCreate posts an ImageSetupRunnable for that. Save hands
 * drawView.getFinalBitmap() to TikTokReface_SuitActivity through a static field and then finishes.
 */
package elbeto.refaceapp.TikTokReface_Activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import elbeto.refaceapp.R;

import unnamed.BaseActivity;
import unnamed.EraseView;
import unnamed.ImageSetupRunnable;
import unnamed.OffsetSeekBarListener;
import unnamed.RadiusSeekBarListener;
import unnamed.ThresholdSeekBarListener;
import unnamed.ZoomTouchListener;

public class TikTokReface_EraseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The layer the user erases on. It also holds the undo/redo state: history, currentIndex,
     * baseBitmap and undoRedoListener.
     */
    public EraseView drawView;
    /**
     * A green-tinted copy of the image placed under drawView. It is made visible only in Restore
     * mode.
     */
    public EraseView maskView;
    public ImageView saveButton;
    public ImageView backButton;
    public LinearLayout zoomButton;
    public LinearLayout autoButton;
    public ImageView redoButton;
    public ImageView undoButton;
    public LinearLayout manualButton;
    public LinearLayout restoreButton;
    public SeekBar offsetSeekBar;
    public LinearLayout offsetSeekLayout;
    /**
     * Hosts both EraseViews. In zoom mode it receives a ZoomTouchListener, and setupEditorImage
     * resets its scale.
     */
    public RelativeLayout mainLayout;

    public FrameLayout bottomLayer;


    public LinearLayout thresholdSeekLayout;

    public SeekBar radiusSeekBar;
    public SeekBar thresholdSeekBar;
    public SeekBar autoOffsetSeekBar;


    public ImageView restoreIcon, zoomIcon, autoIcon, manualIcon;
    public TextView restoreLabel, zoomLabel, autoLabel, manualLabel;


    @Override
    public void onClick(View view) {

       /* to show the bottom layer*/
        TranslateAnimation downToUp = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 200.0f, Animation.ABSOLUTE, 0.0f);


        // downToUp slides a view from 200 px below into place. It is built on every click but
        // started only by the Restore, Manual and Auto cases.
        switch (view.getId()) {


            case R.id.police_iv_save_erase:

                resetToolColors();
                hideSeekLayouts();
                // The result goes out through a static field of the next activity rather than an
                // Intent, so it must be set before finish().
                TikTokReface_SuitActivity.bitmap = drawView.getFinalBitmap();
                maskView.setVisibility(View.GONE);
                finish();

                break;
            case R.id.police_iv_Redo:

                // A worker thread posts the redo to the UI thread and then sleeps 500 ms so the
                // non-cancelable dialog stays up briefly. It dismisses the dialog even if the
                // sleep is interrupted.
                final ProgressDialog progressDialog2 = ProgressDialog.show(this, "", getString(R.string.redoing) + "...", true);
                progressDialog2.setCancelable(false);
                Runnable runnable2= new Runnable() {
                    @Override
                    public void run() {
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.i("testings", ((drawView.currentIndex +1) >= drawView.history.size())+" Curindx "+drawView.currentIndex +" "+ drawView.history.size());
                                    // Redo runs only if a later history entry exists. For example,
                                    // currentIndex 1 with history size 3 becomes 2; since 2+1 >=
                                    // 3, redo is then disabled and undo enabled.
                                    if ((drawView.currentIndex +1) < drawView.history.size()) {
                                        // The view is reset to baseBitmap before applyHistory runs
                                        // for the new index.
                                        drawView.setImageBitmap(drawView.baseBitmap);
                                        drawView.currentIndex++;
                                        drawView.applyHistory();

                                        if((drawView.currentIndex +1) >= drawView.history.size()){
                                            if(drawView.undoRedoListener!=null) {
                                                drawView.undoRedoListener.setRedoEnabled(false);
                                            }
                                        }
                                        if(drawView.undoRedoListener!=null) {
                                            drawView.undoRedoListener.setUndoEnabled(true);
                                        }
                                    }
                                }
                            });
                            Thread.sleep(500);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        progressDialog2.dismiss();
                    }
                };
                new Thread(runnable2).start();


                break;
            case R.id.iv_Restore:
                resetToolColors();
                hideSeekLayouts();

                restoreIcon.setColorFilter(getResources().getColor(R.color.custom_main));
                restoreLabel.setTextColor(getResources().getColor(R.color.custom_main));
                maskView.setVisibility(View.VISIBLE);

                // The offset bar shows offset plus 300, so an offset of 0 appears as progress 300
                // and −50 as 250.
                offsetSeekBar.setProgress(drawView.getOffset() + 300);


                offsetSeekLayout.setVisibility(View.VISIBLE);

                downToUp.setDuration(500);
                downToUp.setFillAfter(true);
                bottomLayer.startAnimation(downToUp);

                drawView.setTouchEnabled(true);
                // Removing the zoom listener lets touches reach drawView again.
                mainLayout.setOnTouchListener(null);

                // Restore mode is the only tool that shows maskView under the drawing layer.
                drawView.setMODE(4);
                drawView.invalidate();

                break;
            case R.id.iv_Manual:
                resetToolColors();
                hideSeekLayouts();

                manualIcon.setColorFilter(getResources().getColor(R.color.custom_main));
                manualLabel.setTextColor(getResources().getColor(R.color.custom_main));
                maskView.setVisibility(View.GONE);
                offsetSeekBar.setProgress(drawView.getOffset() + 300);

                drawView.setTouchEnabled(true);
                mainLayout.setOnTouchListener(null);

                drawView.setMODE(1);
                drawView.invalidate();

                offsetSeekLayout.setVisibility(View.VISIBLE);

                downToUp.setDuration(500);
                downToUp.setFillAfter(true);
                bottomLayer.startAnimation(downToUp);

                break;
            case R.id.police_iv_Back:
                resetToolColors();
                hideSeekLayouts();
                maskView.setVisibility(View.GONE);
                finish();

                break;


            case R.id.police_iv_Zoom:
                resetToolColors();
                hideSeekLayouts();

                zoomIcon.setColorFilter(getResources().getColor(R.color.custom_main));
                zoomLabel.setTextColor(getResources().getColor(R.color.custom_main));
                maskView.setVisibility(View.GONE);

                // Zoom disables drawing on drawView and routes gestures to mainLayout instead.
                drawView.setTouchEnabled(false);

                ZoomTouchListener touchListener = new ZoomTouchListener();
                mainLayout.setOnTouchListener(touchListener);

                drawView.setMODE(0);
                drawView.invalidate();

                break;

            case R.id.police_iv_Auto:
                resetToolColors();
                hideSeekLayouts();

                autoIcon.setColorFilter(getResources().getColor(R.color.custom_main));
                autoLabel.setTextColor(getResources().getColor(R.color.custom_main));
                maskView.setVisibility(View.GONE);

                // Auto mode uses its own offset bar, which has the same +300 mapping and sits
                // inside the threshold panel.
                autoOffsetSeekBar.setProgress(drawView.getOffset() + 300);

                thresholdSeekLayout.setVisibility(View.VISIBLE);


                downToUp.setDuration(500);
                downToUp.setFillAfter(true);
                bottomLayer.startAnimation(downToUp);

                drawView.setTouchEnabled(true);
                mainLayout.setOnTouchListener(null);

                drawView.setMODE(2);
                drawView.invalidate();


                break;
            case R.id.iv_Undo:

                final ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(R.string.undoing) + "...", true);
                progressDialog.setCancelable(false);

                Runnable runnable1= new Runnable() {
                    @Override
                    public void run() {
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // The view is reset to baseBitmap even when no undo step is
                                    // left to take.
                                    drawView.setImageBitmap(drawView.baseBitmap);
                                    Log.i("testings", "Performing UNDO Curindx "+ drawView.currentIndex+"  "+drawView.history.size());
                                    // Undo is allowed down to index −1. For example, index 0
                                    // becomes −1, which disables undo and enables redo.
                                    if (drawView.currentIndex >= 0) {
                                        drawView.currentIndex--;
                                        drawView.applyHistory();
                                        Log.i("testings"," Curindx "+ drawView.currentIndex+"  "+drawView.history.size());
                                        if(drawView.currentIndex<0){
                                            if(drawView.undoRedoListener!=null){
                                                drawView.undoRedoListener.setUndoEnabled(false);
                                            }
                                        }
                                        if(drawView.undoRedoListener!=null) {
                                            drawView.undoRedoListener.setRedoEnabled(true);
                                        }
                                    }
                                }
                            });
                            Thread.sleep(500);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        progressDialog.dismiss();
                    }
                };
                new Thread(runnable1).start();


                break;


            default:
                break;

        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiktokreface_erase);


        backButton = (ImageView) findViewById(R.id.police_iv_Back);
        backButton.setOnClickListener(this);

        saveButton = (ImageView) findViewById(R.id.police_iv_save_erase);
        saveButton.setOnClickListener(this);


        zoomButton = (LinearLayout) findViewById(R.id.police_iv_Zoom);
        zoomButton.setOnClickListener(this);

        restoreButton = (LinearLayout) findViewById(R.id.iv_Restore);
        restoreButton.setOnClickListener(this);


        autoButton = (LinearLayout) findViewById(R.id.police_iv_Auto);
        autoButton.setOnClickListener(this);

        manualButton = (LinearLayout) findViewById(R.id.iv_Manual);
        manualButton.setOnClickListener(this);

        redoButton = (ImageView) findViewById(R.id.police_iv_Redo);
        redoButton.setOnClickListener(this);

        undoButton = (ImageView) findViewById(R.id.iv_Undo);
        undoButton.setOnClickListener(this);


        offsetSeekLayout = (LinearLayout) findViewById(R.id.police_lay_offset_seek);
        radiusSeekBar = (SeekBar) findViewById(R.id.radius_seekbar);
        offsetSeekBar = (SeekBar) findViewById(R.id.offset_seekbar);

        thresholdSeekLayout = (LinearLayout) findViewById(R.id.police_lay_threshold_seek);
        thresholdSeekBar = (SeekBar) findViewById(R.id.police_threshold_seekbar);
        autoOffsetSeekBar = (SeekBar) findViewById(R.id.police_offset_seekbar1);

        // One listener instance serves both offset bars.
        OffsetSeekBarListener seekBarListener = new OffsetSeekBarListener( TikTokReface_EraseActivity.this);
        autoOffsetSeekBar.setOnSeekBarChangeListener(seekBarListener);
        offsetSeekBar.setOnSeekBarChangeListener(seekBarListener);


        mainLayout = (RelativeLayout) findViewById(R.id.police_main_rel);
        // Posting delays image setup until after the layout pass, when mainLayout has a real width
        // and height.
        mainLayout.post(new ImageSetupRunnable(this));

        radiusSeekBar.setOnSeekBarChangeListener(new RadiusSeekBarListener(this));
        thresholdSeekBar.setOnSeekBarChangeListener(new ThresholdSeekBarListener(this));

        restoreIcon = (ImageView) findViewById(R.id.police_image_restore);
        restoreLabel = (TextView) findViewById(R.id.ttrestore);

        zoomIcon = (ImageView) findViewById(R.id.police_image_zoom);
        zoomLabel = (TextView) findViewById(R.id.ttzoom);

        autoIcon = (ImageView) findViewById(R.id.police_image_auto);
        autoLabel = (TextView) findViewById(R.id.ttauto);

        manualIcon = (ImageView) findViewById(R.id.police_image_manual);
        manualLabel = (TextView) findViewById(R.id.tt_manual);


        bottomLayer = (FrameLayout) findViewById(R.id.police_bootmlayer);
        // All four tools start white, so none appears selected until one is tapped.
        resetToolColors();




    }


    /**
     * Replaces both EraseViews with new ones, scales editorBitmap to fit mainLayout while keeping
     * its aspect ratio, and builds the green mask from the scaled copy. It also resets the seek
     * bars and restacks mainLayout's children. mainLayout must already be measured: with a width
     * or height of 0, the scaled size becomes 0 and Bitmap.createScaledBitmap throws
     * IllegalArgumentException.
     */
    public static void setupEditorImage(TikTokReface_EraseActivity activity, Bitmap editorBitmap) {


        activity.drawView = new EraseView(activity);
        activity.maskView = new EraseView(activity);



        float wr=activity.mainLayout.getWidth();
        float hr=activity.mainLayout.getHeight();

        float wd = editorBitmap.getWidth();
        float he = editorBitmap.getHeight();

        Log.i("testings",wr+"  "+hr+"  and  "+wd+"  "+he);

        // rat2 is height over width and rat1 is width over height, both taken from the source
        // bitmap.
        float rat2 = he / wd;
        float rat1 = wd / he;

        // fit the bitmap into the layout while keeping its aspect ratio
        if (wd > wr)
        {
            // Fit by width first. For example, a 2000x1000 bitmap in a 1000x1500 layout gives
            // newHeight 0.5×1000 = 500 ≤ 1500, so the result is 1000x500.
            float newHeight = rat2 * wr;
            Log.i("testings","if (wd > wr) "+wr+"  "+newHeight);
            if (newHeight > hr)
            {
                // The width fit was still too tall, so fit by height. For example, 2000x1000 in
                // 1000x400 gives newHeight 500 > 400, so wr = 2×400 = 800 and the result is
                // 800x400.
                wr = rat1 * hr;
                Log.i("testings","  if (he > hr) "+wr+"  "+hr);
            }
            else
            {
                Log.i("testings"," in else "+wr+"  "+newHeight);
                hr = newHeight;
            }
        }
        else
        if (he > hr)
        {
            // The bitmap is only too tall, so fit by height. For example, 600x3000 in 1000x1500
            // gives newWidth 0.2×1500 = 300 ≤ 1000, so the result is 300x1500.
            float newWidth = rat1 * hr;
            Log.i("testings","  if (he > hr) "+newWidth+"  "+hr);
            if (newWidth > wr)
            {
                hr = rat2 * wr;
            }
            else
            {
                Log.i("testings"," in else "+newWidth+"  "+hr);
                wr = newWidth;
            }
        }
        else
        {
            // A bitmap that already fits is still stretched to fill the layout: by width when it
            // is wider than 3:4 and no taller in shape than the layout, by height when it is taller
            // in shape than the layout, otherwise by width.
            if(rat1 > .75f && rat2 <= hr / wr){
                // For example, 800x600 in 1000x1500: rat1 1.33 > 0.75 and rat2 0.75 ≤ 1.5, so hr =
                // 750 and the result is 1000x750.
                hr = rat2 * wr;
                Log.i("testings"," if (rat1 > .75f) ");
            }else if(rat2 > hr / wr){
                // For example, 400x900 in 1000x1500: rat2 2.25 > 1.5, so wr = 0.444×1500 ≈ 666 and
                // the result is about 666x1500.
                wr = rat1 * hr;
                Log.i("testings"," if (rat2 > hr / wr) ");
            } else {
                // For example, 600x900 in 1000x1500: rat1 0.667 ≤ 0.75 and rat2 1.5 ≤ 1.5, so hr =
                // 1500 and the result is 1000x1500.
                hr = rat2 * wr;
                Log.i("testings"," in else ");
            }
        }




        // The float sizes are truncated by the int casts, and filter=false scales without bilinear
        // filtering.
        Bitmap resultBitmap = Bitmap.createScaledBitmap(editorBitmap, (int) wr,(int)hr,false);
        activity.drawView.setImageBitmap(resultBitmap);
        // The mask has the same size and config as the scaled image, so the two layers line up
        // pixel for pixel.
        Bitmap resultMask = Bitmap.createBitmap(resultBitmap.getWidth(), resultBitmap.getHeight(), resultBitmap.getConfig());

        Canvas canvas = new Canvas(resultMask);
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);

        // Green at alpha 90 of 255 is painted over the copy, giving a translucent green tint
        // rather than solid green.
        paint.setAlpha(90);
        canvas.drawBitmap(resultBitmap, 0, 0, null);
        canvas.drawPaint(paint);
        activity.maskView.setImageBitmap(resultMask);

        activity.drawView.setTouchEnabled(false);
        activity.drawView.setMODE(0);
        activity.drawView.invalidate();


        // Progress 500 is above the 300 that onClick shows for an offset of 0.
        activity.offsetSeekBar.setProgress(500);
        activity.radiusSeekBar.setProgress(18);
        activity.thresholdSeekBar.setProgress(20);


        RelativeLayout main_relative = (RelativeLayout) activity.findViewById(R.id.main_rel_parent);
        // Fixes main_rel_parent at its current measured size so later changes to its children do
        // not resize it.
        FrameLayout.LayoutParams rlp = new FrameLayout.LayoutParams(main_relative.getWidth(), main_relative.getHeight());


        // Clearing first keeps repeated setups from stacking old layers, and the scale reset
        // undoes any earlier zoom.
        activity.mainLayout.removeAllViews();
        activity.mainLayout.setScaleX(1.0f);
        activity.mainLayout.setScaleY(1.0f);



        // maskView is added first so it is drawn beneath drawView.
        activity.mainLayout.addView(activity.maskView);
        activity.mainLayout.addView(activity.drawView);
        main_relative.setLayoutParams(rlp);

        // The mask is display-only: it takes no touches and gets mode 5.
        activity.maskView.setMODE(5);
        activity.maskView.setTouchEnabled(false);

        activity.drawView.invalidate();
        // The mask stays hidden until Restore makes it visible.
        activity.maskView.setVisibility(View.GONE);
    }




    /**
     * Each tool calls this before showing its own panel, so at most one seek panel is visible.
     */
    public final void hideSeekLayouts() {
        offsetSeekLayout.setVisibility(View.GONE);
        thresholdSeekLayout.setVisibility(View.GONE);
    }

    /**
     * Turns every tool white; the chosen tool then recolours its own icon and label in onClick.
     */
    public final void resetToolColors() {

        manualIcon.setColorFilter(getResources().getColor(R.color.white));
        manualLabel.setTextColor(getResources().getColor(R.color.white));

        autoIcon.setColorFilter(getResources().getColor(R.color.white));
        autoLabel.setTextColor(getResources().getColor(R.color.white));

        restoreIcon.setColorFilter(getResources().getColor(R.color.white));
        restoreLabel.setTextColor(getResources().getColor(R.color.white));

        zoomIcon.setColorFilter(getResources().getColor(R.color.white));
        zoomLabel.setTextColor(getResources().getColor(R.color.white));

    }


}
