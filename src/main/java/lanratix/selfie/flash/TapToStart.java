/*
 * An empty Activity that SplashActivity starts when its splash ends.
 */
package lanratix.selfie.flash;

import android.app.Activity;

public class TapToStart extends Activity {
}
