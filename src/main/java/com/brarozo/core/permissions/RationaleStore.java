package com.brarozo.core.permissions;

/**
 * Component responsible for storing permission rationale status.
 */
public interface RationaleStore {

    /**
     * Stores whether the permission rationale has been seen.
     * @param value whether the permission rationale has been seen
     */
    void setRationaleShown(boolean value);

    /**
     * Permission rationale state.
     * @return whether a permission rationale has been seen
     */
    boolean isRationaleShown();
}
