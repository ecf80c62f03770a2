package shared.MobileVoip;

import android.app.Activity;

/**
 * The app's base activity.
 */
public class MobileApplicationActivity extends Activity
{
}
