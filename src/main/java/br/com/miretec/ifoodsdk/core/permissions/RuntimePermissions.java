/*
 * Contract for checking, requesting and interpreting Android runtime permissions. Implementations
 * receive the platform result arrays through onRequestPermissionsResult.
 */
package br.com.miretec.ifoodsdk.core.permissions;

public interface RuntimePermissions {

  boolean hasPermission(Permission permission);

  boolean shouldShowRationaleForPermission(Permission permission);

  /**
   * Throws instead of requesting when a rationale should be shown first.
   */
  void checkRationaleAndRequestPermission(Permission permission) throws ShouldShowRequestPermissionRationaleException;

  void requestPermission(Permission permission);

  void requestPermissions(Permission... permissions);

  void requestNotGrantedPermissions(Permission... permissions);

  void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, RequestPermissionListener listener);

  void showApplicationsDetailsSettings();
}
