/*
 * Exercises AppRuntimePermissions on a Robolectric activity without any real dialog. answerRequest
 * issues a request, takes the request Robolectric recorded and feeds it back with a chosen grant
 * result. Each test thus controls both the grant and the rationale flag, then reads the
 * PermissionResult the listener collected.
 */
package br.com.miretec.ifoodsdk.core.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppRuntimePermissionsTest {

    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RuntimePermissions permissions = AppRuntimePermissions.newInstance(activity);
    private final List<PermissionResult> results = new ArrayList<>();

    @Test
    public void grantedPermissionIsReportedGranted() {
        // Robolectric grants nothing by default, so the check stays false until the shadow
        // application grants the permission.
        assertFalse(permissions.hasPermission(Permission.ACCESS_FINE_LOCATION));
        shadowOf(activity.getApplication()).grantPermissions(LOCATION);
        assertTrue(permissions.hasPermission(Permission.ACCESS_FINE_LOCATION));

        answerRequest(PackageManager.PERMISSION_GRANTED);
        assertEquals(Permission.ACCESS_FINE_LOCATION, results.get(0).permission());
        assertTrue(results.get(0).isGranted());
    }

    @Test
    public void deniedWithoutRationaleIsNeverAskAgain() {
        // A denial while no rationale is due counts as never-ask-again. Once the rationale flag is
        // set, the same denial no longer does.
        answerRequest(PackageManager.PERMISSION_DENIED);
        assertFalse(results.get(0).isGranted());
        assertTrue(results.get(0).isNeverAskAgainChecked());

        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION, true);
        // Cleared so that results.get(0) reads the second answer, not the first.
        results.clear();
        answerRequest(PackageManager.PERMISSION_DENIED);
        assertFalse(results.get(0).isNeverAskAgainChecked());
    }

    @Test
    public void rationaleIsAskedForBeforeRequesting() {
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION, true);
        try {
            permissions.checkRationaleAndRequestPermission(Permission.ACCESS_FINE_LOCATION);
            fail("a rationale must be shown first");
        } catch (ShouldShowRequestPermissionRationaleException expected) {
            // The exception comes before any request is made, which is why Robolectric has
            // recorded none.
            assertNull(shadowOf(activity).getLastRequestedPermission());
        }
    }

    private void answerRequest(int grantResult) {
        permissions.requestPermission(Permission.ACCESS_FINE_LOCATION);
        // The request code and permission array are passed back unchanged, so the result matches
        // the request just made.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        permissions.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{grantResult}, new RequestPermissionListener() {
                    @Override
                    public void onRequestPermissionsResult(List<PermissionResult> permissionResults) {
                        results.addAll(permissionResults);
                    }
                });
    }
}
