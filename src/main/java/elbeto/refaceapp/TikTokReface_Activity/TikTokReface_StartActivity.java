/*
 * Start screen with two buttons: one opens the system picker for any image, the other opens
 * TikTokReface_Creation. When the pick returns, onActivityResult decodes the chosen content URI
 * into a Bitmap and stores it in the static ImageHolder.bitmap. It then opens
 * TikTokReface_SuitActivity, which takes the photo from there. A picked file that does not decode
 * shows a toast and leaves the user on this screen.
 */
package elbeto.refaceapp.TikTokReface_Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

import elbeto.refaceapp.R;

import unnamed.BaseActivity;
import unnamed.ImageHolder;

/**
 * Lets the user pick a photo to dress in a suit, or open the saved images.
 */
public class TikTokReface_StartActivity extends BaseActivity {
    /**
     * Request code that lets onActivityResult tell this picker's result apart from any other.
     */
    public static final int PICK_IMAGE = 1;
    public Button choose, creation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiktokreface_start_activity);

        choose = (Button) findViewById(R.id.choose_photo);
        choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });

        creation = (Button) findViewById(R.id.my_creation);
        creation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TikTokReface_StartActivity.this, TikTokReface_Creation.class));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK) {
            return;
        }
        // b stays null when opening the stream throws, so the null check below covers both a read
        // failure and bytes that are no image.
        Bitmap b = null;
        try {
            InputStream in = getContentResolver().openInputStream(data.getData());
            // decodeStream returns null when the bytes are not an image.
            b = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (b == null) {
            Toast.makeText(this, "Could not open this image", Toast.LENGTH_SHORT).show();
            return;
        }
        // Set before startActivity so the photo is in place when the suit screen is launched.
        ImageHolder.bitmap = b;
        startActivity(new Intent(this, TikTokReface_SuitActivity.class));
    }
}
