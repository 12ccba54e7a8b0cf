/*
 * Immutable outcome for one permission from a request callback.
 */
package br.com.miretec.ifoodsdk.core.permissions;

public class PermissionResult {

  private final Permission permission;
  private final boolean granted;
  /**
   * Set as the negation of the rationale check, so it is also true when no valid Activity exists.
   */
  private final boolean neverAskAgainChecked;

  PermissionResult(Permission permission, boolean granted, boolean neverAskAgainChecked) {
    this.permission = permission;
    this.granted = granted;
    this.neverAskAgainChecked = neverAskAgainChecked;
  }

  public Permission permission() {
    return this.permission;
  }

  public boolean isGranted() {
    return this.granted;
  }

  public boolean isNeverAskAgainChecked() {
    return this.neverAskAgainChecked;
  }
}
