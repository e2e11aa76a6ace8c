/*
 * Drives the app's splash and home screens under Robolectric. It checks that the splash hands on
 * to home after a timed delay, and that home's buttons start the expected activities, or show
 * toasts when no handler or no network is there. It also checks that back needs a confirming
 * dialog. Shadows record started intents instead of launching them, so each check reads them back
 * with getNextStartedActivity.
 */
package elbeto.refaceapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import elbeto.refaceapp.TikTokReface_Activity.TikTokReface_StartActivity;
import elbeto.refaceapp.TikTokReface_Start.TikTokReface_ActivityStart;
import elbeto.refaceapp.TikTokReface_Start.TikTokReface_Splash_Screen;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Built and taken through create, start and resume when the test object is made. JUnit makes a
     * new instance per test method, so no state of this activity carries from one test to the
     * next.
     */
    private final TikTokReface_ActivityStart home =
            Robolectric.buildActivity(TikTokReface_ActivityStart.class).setup().get();

    @Test
    public void splashOpensHomeAfterThreeSeconds() {
        TikTokReface_Splash_Screen splash = Robolectric.buildActivity(TikTokReface_Splash_Screen.class).setup().get();
        // The main looper is paused, so delayed posts run only when the test advances the clock.
        // Nothing has started at 2900 ms, and the next 100 ms crosses 3000 ms, which pins the
        // delay between 2.9 and 3 seconds.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(TikTokReface_ActivityStart.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash must also call finish after starting home.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startOpensPhotoChooser() {
        home.findViewById(R.id.start).performClick();
        assertEquals(TikTokReface_StartActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linksOpenOnlineAndToastOffline() {
        home.findViewById(R.id.more).performClick();
        // getNextStartedActivity pops the intent off the shadow's queue, so each check after a
        // click sees only that click's intent.
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/developer"));
        home.findViewById(R.id.rate).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=elbeto.refaceapp", rate.getDataString());
        // Exact equality, so any extra flag on the rate intent fails this check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, rate.getFlags());
        home.findViewById(R.id.privacy).performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().endsWith("privacy-pollicy.html"));

        // From here Robolectric resolves started intents against installed activities. Nothing
        // handles the market scheme, so startActivity throws and the activity must turn that into
        // the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.rate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the activity must read as offline. Toasts are reset on
        // each round so a toast left from an earlier click cannot satisfy the check.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (int id : new int[]{R.id.more, R.id.rate, R.id.privacy}) {
            ShadowToast.reset();
            home.findViewById(id).performClick();
            assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        }
        // None of the three offline clicks may start anything.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backAsksBeforeExit() {
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.box_no).performClick();
        // Runs whatever the no button posted to the main looper before checking that the dialog is
        // gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // The yes button of a second dialog must finish home.
        ShadowDialog.getLatestDialog().findViewById(R.id.box_yes).performClick();
        assertTrue(home.isFinishing());
    }
}
