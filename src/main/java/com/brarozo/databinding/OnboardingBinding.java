/*
 * Binds an onboarding layout with a FrameLayout root, exposing a first-step container and two
 * buttons for using or skipping location permission. Construction maps the views from mapBindings
 * and marks the binding dirty. No variables or observed fields exist, so executeBindings only
 * resets that mark and callers handle the buttons themselves.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.BraroZo.BraroZo.R;

public class OnboardingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps three ids to slots 1 to 3; the FrameLayout root takes slot 0.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final Button skipLocationPermissionButton;
    public final RelativeLayout stepOneContainer;
    public final Button useLocationPermissionButton;
    private long dirtyFlags = -1;
    private final FrameLayout root;

    static {
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.step_one_container, 1);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.use_location_permission_button, 2);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.skip_location_permission_button, 3);
    }

    public OnboardingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        // The parameter root hides the field, so this.root is the slot-0 FrameLayout and
        // setRootTag below gets the view that was passed in.
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.skipLocationPermissionButton = (Button) bindings[3];
        this.stepOneContainer = (RelativeLayout) bindings[1];
        this.useLocationPermissionButton = (Button) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes nothing, so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
