/*
 * Shows the editor's bitmap, read from the static savedBitmap field of TikTokReface_Suit_activity.
 * A tap on the share button offers the JPEG file at SavedImage.path to an ACTION_SEND chooser. The
 * picture shown and the file shared come from two separate static fields.
 */
package elbeto.refaceapp.TikTokReface_Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import elbeto.refaceapp.R;

import unnamed.BaseActivity;
import unnamed.SavedImage;

/**
 * Shows the image the editor saved last and shares its file through the system chooser.
 */
public class TikTokReface_ShareActivity extends BaseActivity implements View.OnClickListener {
    public ImageView savedView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiktokreface_share_activity);
        savedView = (ImageView) findViewById(R.id.share_image);
        savedView.setImageBitmap(TikTokReface_Suit_activity.savedBitmap);
        findViewById(R.id.share_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        // Sending apps read the image from EXTRA_STREAM, and the image/jpeg type set above decides
        // which apps the chooser lists.
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(SavedImage.path)));
        startActivity(Intent.createChooser(share, "Share Image"));
    }
}
