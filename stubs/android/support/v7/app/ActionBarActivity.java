package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for appcompat-v7's ActionBarActivity, which is not served here: the framework's
 * Activity, with its own action bar.
 */
public class ActionBarActivity extends Activity {
}
