/*
 * Performs runtime permission checks and requests through whatever Activity the ViewContext
 * currently reports as valid. When no Activity is available, the checks return false and the
 * requests do nothing. Every request uses one fixed request code. onRequestPermissionsResult is
 * fed from the host Activity's callback; it ignores other codes, turns the raw arrays into
 * PermissionResult objects and passes them to the listener.
 */
package br.com.miretec.ifoodsdk.core.permissions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import br.com.miretec.ifoodsdk.core.view.ViewContext;

import java.util.ArrayList;
import java.util.List;

public final class AppRuntimePermissions implements RuntimePermissions {

  /**
   * Shared by all requests here, so results of this class's own requests can be told apart from
   * the host Activity's other requests.
   */
  private static final int REQUEST_CODE = 232;

  private final ViewContext viewContext;

  public static AppRuntimePermissions newInstance(Activity activity) {
    return newInstance(ViewContext.newInstance(activity));
  }

  public static AppRuntimePermissions newInstance(ViewContext viewContext) {
    return new AppRuntimePermissions(viewContext);
  }

  private AppRuntimePermissions(ViewContext viewContext) {
    this.viewContext = viewContext;
  }

  @Override
  public boolean hasPermission(Permission permission) {
    Activity activity = viewContext.getValidActivity();
    if (activity == null) {
      return false;
    }

    boolean hasPermission = false;
    // The permission's toString value is what is sent to the platform as the permission name.
    int permissionCheck = ContextCompat.checkSelfPermission(activity, permission.toString());
    if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
      hasPermission = true;
    }
    return hasPermission;
  }

  @Override
  public boolean shouldShowRationaleForPermission(Permission permission) {
    Activity activity = viewContext.getValidActivity();
    if (activity == null) {
      return false;
    }

    return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.toString());
  }

  @Override
  public void checkRationaleAndRequestPermission(Permission permission) throws ShouldShowRequestPermissionRationaleException {
    Activity activity = viewContext.getValidActivity();
    if (activity == null) {
      return;
    }

    // When a rationale is due, no request is made. The caller catches the exception, explains, and
    // then calls requestPermission directly.
    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.toString())) {
      throw new ShouldShowRequestPermissionRationaleException();
    }
    requestPermission(permission);
  }

  @Override
  public void requestPermission(Permission permission) {
    requestPermissions(permission);
  }

  @Override
  public void requestPermissions(Permission... permissions) {
    Activity activity = viewContext.getValidActivity();
    if (activity == null) {
      return;
    }

    String[] permString = new String[permissions.length];
    for (int i = 0; i < permissions.length; i++) {
      permString[i] = permissions[i].toString();
    }
    ActivityCompat.requestPermissions(activity, permString, REQUEST_CODE);
  }

  @Override
  public void requestNotGrantedPermissions(Permission... permissions) {
    Activity activity = viewContext.getValidActivity();
    if (activity == null) {
      return;
    }

    List<String> permList = new ArrayList<>();
    for (Permission permission : permissions) {
      // Only missing permissions are requested. If all are already granted, an empty array is
      // still passed to the platform.
      if (!hasPermission(permission)) {
        permList.add(permission.toString());
      }
    }
    ActivityCompat.requestPermissions(activity, permList.toArray(new String[permList.size()]), REQUEST_CODE);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, RequestPermissionListener listener) {
    if (requestCode == REQUEST_CODE) {
      List<PermissionResult> permResults = new ArrayList<>();
      // Iterates over grantResults, so the permissions array must be at least as long.
      for (int i = 0; i < grantResults.length; ++i) {
        Permission permission = Permission.fromString(permissions[i]);
        // Never-ask-again is inferred as the absence of a rationale. For example, a denial with
        // rationale false gives granted false and neverAskAgainChecked true, while a denial with
        // rationale true gives false and false.
        permResults.add(new PermissionResult(permission, grantResults[i] == PackageManager.PERMISSION_GRANTED, !shouldShowRationaleForPermission(permission)));
      }
      listener.onRequestPermissionsResult(permResults);
    }
  }

  @Override
  public void showApplicationsDetailsSettings() {
    Activity activity = viewContext.getValidActivity();
    if (activity == null) {
      return;
    }

    Intent i = new Intent();
    i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    i.setData(Uri.fromParts("package", activity.getPackageName(), null));
    // Opens this app's system details screen as a separate task, where the user can change refused
    // permissions.
    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(i);
  }
}
