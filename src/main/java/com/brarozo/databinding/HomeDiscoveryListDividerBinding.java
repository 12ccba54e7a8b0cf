/*
 * Binds the list divider layout, which has no child views with ids, so the only tracked view is
 * the root. The constructor maps a single slot, keeps that root in a public field and marks the
 * binding dirty. The inflate methods build it through DataBindingUtil. Apart from resetting a
 * dirty flag, executeBindings does no work.
 */
package com.brarozo.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.BraroZo.BraroZo.R;

public class HomeDiscoveryListDividerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child id needs a slot. mapBindings fills only slot 0, the root.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The constructor parameter of the same name hides this field, so inside the constructor a
     * bare root means the parameter.
     */
    public final View root;
    private long dirtyFlags;

    public HomeDiscoveryListDividerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        this.dirtyFlags = -1L;

        // Array size 1: only index 0, the root view.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);

        this.root = (View) bindings[0];
        // The this. prefix is needed here to reach the field rather than the parameter.
        this.root.setTag(null);

        // Passes the constructor parameter, not the field.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Puts off executeBindings until the scheduled rebind and leaves the flag set so a rebind
        // shows as pending.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing the value.
        return true;
    }

    public static HomeDiscoveryListDividerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static HomeDiscoveryListDividerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (HomeDiscoveryListDividerBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.home_discovery_list_divider, root, attachToRoot, bindingComponent);
    }
}
