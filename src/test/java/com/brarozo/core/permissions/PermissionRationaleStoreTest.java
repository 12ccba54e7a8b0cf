/*
 * Checks how PermissionRationaleStore combines a saved flag with what the system reports for the
 * fine-location permission. The flag lives in CoreDataSource over the app usage preferences, while
 * the permissions helper asks the activity. Once the system wants a rationale again, the store
 * reports false and the saved flag is cleared as well.
 */
package com.brarozo.core.permissions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import br.com.miretec.ifoodsdk.core.permissions.AppRuntimePermissions;

import com.brarozo.core.storage.CoreDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionRationaleStoreTest {

    @Test
    public void neverAskAgainIsRememberedUntilTheSystemWantsARationaleAgain() {
        // A set-up activity is needed, because the permissions helper is built from one.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoreDataSource appUsage = new CoreDataSource(
                activity.getSharedPreferences("com.brarozo.appusage", Context.MODE_PRIVATE));
        PermissionRationaleStore store = new PermissionRationaleStore(appUsage, AppRuntimePermissions.newInstance(activity));

        assertFalse(store.isRationaleShown());
        store.setRationaleShown(true);
        assertTrue(store.isRationaleShown());

        // From here the package manager's shadow answers true for the location rationale.
        shadowOf(activity.getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        assertFalse(store.isRationaleShown());
        // The read above also wrote the cleared flag back to the data source, not just returned a
        // different value.
        assertFalse(appUsage.isLocationRationaleShown());
    }
}
