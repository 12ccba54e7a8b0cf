/*
 * Callback receiving converted results for one permission request.
 */
package br.com.miretec.ifoodsdk.core.permissions;

import java.util.List;

public interface RequestPermissionListener {

  void onRequestPermissionsResult(List<PermissionResult> permissionResults);
}
