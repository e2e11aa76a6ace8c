/*
 * Starting menu screen: one button opens the main flow, and three others open the developer page,
 * this app's store page and a privacy page in other apps. Each outside link first checks for an
 * active network and shows a toast without one. Each outside link also catches
 * ActivityNotFoundException, so a device with no app for the link gets a toast instead of a crash.
 * Back is taken over by a confirmation dialog that can close the whole task.
 */
package elbeto.refaceapp.TikTokReface_Start;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import elbeto.refaceapp.R;
import elbeto.refaceapp.TikTokReface_Activity.TikTokReface_StartActivity;

import unnamed.BaseActivity;

public class TikTokReface_ActivityStart extends BaseActivity {
    public LinearLayout start, more;
    public ImageView rate, privacy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiktokreface_start_activity1);

        start = (LinearLayout) findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the main flow on top of this screen, which stays in the back stack.
                Intent intent = new Intent(TikTokReface_ActivityStart.this, TikTokReface_StartActivity.class);
                startActivity(intent);
            }
        });

        more = (LinearLayout) findViewById(R.id.more);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Skips the launch and shows a toast when isNetworkAvailable reports no network.
                if (isNetworkAvailable()){
                    moreapp(TikTokReface_ActivityStart.this);
                }else {
                    Toast.makeText(TikTokReface_ActivityStart.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }

            }
        });

        rate = (ImageView) findViewById(R.id.rate);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (isNetworkAvailable()){
                    rateapp(TikTokReface_ActivityStart.this);
                }else {
                    Toast.makeText(TikTokReface_ActivityStart.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }

            }
        });

        privacy = (ImageView) findViewById(R.id.privacy);
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (isNetworkAvailable()){
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://developer.example/2020/09/privacy-pollicy.html"));
                    // Guarded like the store helpers: a device may have no app for web links.
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(TikTokReface_ActivityStart.this, "You don't have a browser installed", Toast.LENGTH_LONG).show();
                    }
                }else {
                    Toast.makeText(TikTokReface_ActivityStart.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    // Opens the developer page in the Play Store
    private static void moreapp(Activity activity) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    // Opens this app's page in the Play Store
    private static void rateapp(Activity activity) {
        // The market scheme with the running package name opens this app's own store listing.
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // CLEAR_TASK only takes effect together with NEW_TASK, so the store opens in a fresh task
        // of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Returns true when a network is connected or still connecting, and false when
     * getActiveNetworkInfo returns null because there is no default network.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }


    @Override
    public void onBackPressed() {
        // super is not called, so back never closes this screen directly; only the dialog's yes
        // button does.
        final Dialog dialog = new Dialog(TikTokReface_ActivityStart.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.tiktokreface_custom_dialog);
        // A cancelable dialog also closes on back or on a touch outside it, which acts like the no
        // button.
        dialog.setCancelable(true);
        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button yesButton = (Button) dialog.findViewById(R.id.box_yes);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // finishAffinity also closes the activities below this one in the task that share
                // its affinity, so the app leaves rather than going back to an earlier screen.
                finishAffinity();
                dialog.dismiss();
            }
        });

        // if button is clicked, close the custom dialog
        final Button noButton = (Button) dialog.findViewById(R.id.box_no);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
    }
}
