package unnamed;

import android.app.Activity;

/**
 * Common base of the app's editing screens.
 */
public class BaseActivity extends Activity {
}
