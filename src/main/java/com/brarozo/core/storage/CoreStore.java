/*
 * Declares a read and write pair for the per-device location rationale flag.
 */
package com.brarozo.core.storage;

/**
 * Flags about how the app has been used on this device.
 */
public interface CoreStore {

    void setLocationRationaleShown(boolean shown);

    boolean isLocationRationaleShown();
}
