/*
 * Wraps a layout that consists only of a root LinearLayout, and offers two static inflate helpers
 * that create the layout together with this binding. With no id table, mapBindings fills a
 * one-slot array with the root alone. The dirty flag is the only state: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.BraroZo.BraroZo.R;

public class RestaurantListHeaderBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long dirtyFlags;
    
    static {
        sIncludes = null;
        // Null because no child view needs a field; only the root is bound.
        sViewsWithIds = null;
    }
    
    public RestaurantListHeaderBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Size 1 covers just slot 0, the root view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, RestaurantListHeaderBinding.sIncludes, RestaurantListHeaderBinding.sViewsWithIds);
        (this.rootLayout = (LinearLayout) bindings[0]).setTag((Object) null);
        // Saves this binding on the root so it can be looked up from the view.
        this.setRootTag(root);
        // Marks the binding pending and schedules the first pass.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock so that it cannot race with the clear in executeBindings.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings resets the flag to 0.
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            // Nothing is drawn from bound data, so the reset is the whole pass.
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    /**
     * Shortcut that uses the library's default DataBindingComponent.
     */
    public static RestaurantListHeaderBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static RestaurantListHeaderBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // Inflates restaurant_list_header into root, attaching it when attachToRoot is true, and
        // casts the binding the library builds for that layout.
        return (RestaurantListHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.restaurant_list_header, root, attachToRoot, bindingComponent);
    }
}
