/*
 * Runtime permissions paired with their Android permission names, converted both ways by
 * fromString and toString.
 */
package br.com.miretec.ifoodsdk.core.permissions;

import android.Manifest;

/**
 * Runtime permissions the SDK asks for; toString gives the Android permission name.
 */
public enum Permission {

  ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION);

  private final String permission;

  Permission(String permission) {
    this.permission = permission;
  }

  /**
   * Returns null for a permission this enum does not list.
   */
  public static Permission fromString(String permission) {
    // Compares the stored name with equals, so the match is case-sensitive and a null argument
    // returns null; "android.permission.ACCESS_FINE_LOCATION" gives ACCESS_FINE_LOCATION.
    for (Permission value : values()) {
      if (value.permission.equals(permission)) {
        return value;
      }
    }
    return null;
  }

  @Override
  public String toString() {
    return permission;
  }
}
