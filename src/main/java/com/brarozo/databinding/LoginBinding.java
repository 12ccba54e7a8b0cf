/*
 * Binds a login layout, exposing its toolbar and three login buttons as typed fields. Construction
 * maps the views from the array mapBindings fills and then marks the binding dirty. The class has
 * no inflate helper and no variables or observables, so executeBindings only clears the dirty
 * mark.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.pushwoosh.R;

public class LoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 1 is the toolbar, looked up through a different R class than the buttons in slots 2 to
     * 4; slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final Button loginAccountKit;
    public final Button loginEmail;
    public final Button loginFacebook;
    public final Toolbar toolbar;
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings; the constructor's
     * invalidateAll resets it to 1.
     */
    private long dirtyFlags = -1;
    private final CoordinatorLayout rootLayout;

    static {
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.login_facebook, 2);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.login_accountkit, 3);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.login_email, 4);
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.loginAccountKit = (Button) bindings[3];
        this.loginEmail = (Button) bindings[4];
        this.loginFacebook = (Button) bindings[2];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag that let mapBindings find the root view.
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
