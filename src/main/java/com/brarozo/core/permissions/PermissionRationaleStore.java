/*
 * Keeps whether the location permission rationale was shown in CoreStore, but lets the runtime
 * permission state override it. Every read consults the system first, so the stored flag cannot
 * survive once the system asks for a fine-location rationale again.
 */
package com.brarozo.core.permissions;

import br.com.miretec.ifoodsdk.core.permissions.Permission;
import br.com.miretec.ifoodsdk.core.permissions.RuntimePermissions;

import com.brarozo.core.storage.CoreStore;

public final class PermissionRationaleStore implements RationaleStore {

    private final CoreStore locationStore;
    private final RuntimePermissions runtimePermissions;

    /**
     * Package-private; instances are built by PermissionRationaleStoreFactory in the same package.
     */
    PermissionRationaleStore(CoreStore preferences, RuntimePermissions runtimePermissions) {
        locationStore = preferences;
        this.runtimePermissions = runtimePermissions;
    }

    @Override
    public void setRationaleShown(boolean value) {
        locationStore.setLocationRationaleShown(value);
    }

    @Override
    public boolean isRationaleShown() {
        // The system asking for a rationale again resets the stored state.
        if (runtimePermissions.shouldShowRationaleForPermission(Permission.ACCESS_FINE_LOCATION)) {
            locationStore.setLocationRationaleShown(false);
        }
        // Returns true only if true was stored earlier and the system does not currently want a
        // rationale shown; after a reset it returns false.
        return locationStore.isLocationRationaleShown();
    }

}
