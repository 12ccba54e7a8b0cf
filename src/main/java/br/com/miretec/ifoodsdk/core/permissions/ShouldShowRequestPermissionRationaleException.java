/*
 * Signals that a rationale should be shown before requesting.
 */
package br.com.miretec.ifoodsdk.core.permissions;

public class ShouldShowRequestPermissionRationaleException extends Exception {

  public ShouldShowRequestPermissionRationaleException() {
    super();
  }
}
