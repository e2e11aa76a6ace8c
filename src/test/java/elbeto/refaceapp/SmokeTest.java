package elbeto.refaceapp;

import static org.junit.Assert.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import elbeto.refaceapp.TikTokReface_Start.TikTokReface_Splash_Screen;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test public void starts() {
        assertNotNull(Robolectric.buildActivity(TikTokReface_Splash_Screen.class).setup().get());
    }
}
