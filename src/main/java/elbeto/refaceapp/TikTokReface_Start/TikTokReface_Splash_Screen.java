/*
 * Shows a full-screen splash for 3000 ms, then opens the start menu screen and finishes. The
 * delayed runnable is kept in a field so onStop can remove it and onRestart can post it again.
 */
package elbeto.refaceapp.TikTokReface_Start;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import elbeto.refaceapp.R;

public class TikTokReface_Splash_Screen extends Activity {
    private final Handler handler = new Handler();
    private Runnable openStart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiktokreface_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Held back while the splash is stopped (see onStop and onRestart), so the start screen
        // never opens after the user has left.
        handler.postDelayed(openStart = new Runnable(){

            @Override
            public void run() {

                Intent mainIntent = new Intent(TikTokReface_Splash_Screen.this, TikTokReface_ActivityStart.class);
                TikTokReface_Splash_Screen.this.startActivity(mainIntent);
                // Finishing takes the splash off the back stack, so back on the start screen does
                // not show it again.
                TikTokReface_Splash_Screen.this.finish();


            }
        }, 3000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(openStart);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The full 3000 ms starts over on return, not the time left before the stop.
        handler.postDelayed(openStart, 3000);
    }
}
