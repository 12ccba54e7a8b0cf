/* Stand-in for Pushwoosh 5's com.pushwoosh.DeepLinkActivity (no registry serves the 5.x SDK). */
package com.pushwoosh;

import android.app.Activity;

/**
 * The activity the app's injector map is keyed on; it is not in the manifest.
 */
public class DeepLinkActivity extends Activity {
}
