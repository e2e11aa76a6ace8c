/*
 * Lists the saved images in the "Reface Studio" folder of external storage in a grid, and shows a
 * tapped image full-screen in a dialog. onCreate builds the adapter over the static imagePaths
 * list, then clears and refills that list before it attaches the adapter to the grid. The click
 * handler stores the tapped index in selectedPosition and reads the path back from imagePaths, so
 * both depend on the list built here. The system back key and the on-screen back button both
 * restart the start activity in a fresh task.
 */
package elbeto.refaceapp.TikTokReface_Activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

import elbeto.refaceapp.R;
import elbeto.refaceapp.TikTokReface_Adaptor.TikTokReface_GalleryAdapter;

import unnamed.BaseActivity;

public class TikTokReface_Creation extends BaseActivity{
    /**
     * Static, so one list is shared by every instance of this screen and outlives it. onCreate
     * clears it before rescanning, so entries never pile up across visits.
     */
    public static ArrayList<String> imagePaths = new ArrayList();
    public  GridView gridView ;
    public TikTokReface_GalleryAdapter adapter;

    /**
     * Index of the last tapped grid cell. It is only meaningful while imagePaths keeps the order
     * built in onCreate.
     */
    public static int selectedPosition = 0;
    public ImageView backButton;
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), TikTokReface_StartActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the existing task, so the start activity
        // becomes its only activity and back cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiktokreface_my_creation);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        gridView = (GridView) findViewById(R.id.police_lv_my_creation);
        adapter = new TikTokReface_GalleryAdapter(this, imagePaths);

        imagePaths.clear();
        File file = new File(Environment.getExternalStorageDirectory().getPath()+"/Reface Studio/");
        File[] listFile = file.listFiles();
        if (listFile!= null) {
            // Walks the array from the last index down to 0, so the grid shows files in the
            // reverse of listFiles order. For example, with 3 files, i takes the values 2, 1, 0.
            for (int i= listFile.length; --i >= 0; ) {

                String filepath =listFile[i].toString();
                File file1= new File(filepath);
                Log.d(""+file1.length(),""+file1.length());
                // files of 1 KB or less are treated as broken images
                if(file1.length() >1024) {
                    // This is a case-sensitive substring test on the whole path, not a suffix
                    // test, so any path containing ".jpg", ".png" or ".jpeg" anywhere is accepted.
                    if(file1.toString().contains(".jpg") || file1.toString().contains(".png") || file1.toString().contains(".jpeg")) {
                        imagePaths.add(filepath);
                    }
                }else{
                    // This only logs: the file stays on disk and is just left out of the grid.
                    Log.e("Invalid Image","Delete Image");
                }
                System.out.println(filepath);
            }
        } else {
            System.out.println("Empty Folder");
        }

        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                selectedPosition=position;

                // The dialog is sized to the full display below and closes on an outside touch.
                Dialog dialog = new Dialog(TikTokReface_Creation.this, android.R.style.Theme_Translucent);

                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int height = displayMetrics.heightPixels;
                int width = displayMetrics.widthPixels;
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

                dialog.setContentView(R.layout.tiktokreface_full_screen_view);

                dialog.getWindow().setLayout(width, height);
                dialog.setCanceledOnTouchOutside(true);


                ImageView gotoimage = (ImageView) dialog.findViewById(R.id.iv_image);


                // The stored value is a plain file path, which is parsed into a Uri for the
                // ImageView.
                gotoimage.setImageURI(Uri.parse(imagePaths.get(selectedPosition)));


                dialog.show();


            }
        });
        backButton=(ImageView)findViewById(R.id.Iv_back_creation);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), TikTokReface_StartActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }
}
