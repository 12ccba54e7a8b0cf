/*
 * Binds the carousel header layout, a LinearLayout root that holds a title TextView and a
 * SnapRecyclerView list, and exposes the two children as public fields. The constructor maps the
 * inflated view tree into a three-slot array, keeps the views it needs and then marks the binding
 * dirty. The static inflate methods build the binding through DataBindingUtil. With no variables
 * or observable fields, the dirty state is a single flag, and executeBindings clears it without
 * touching any view.
 */
package com.brarozo.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;
import com.brarozo.toolkit.view.SnapRecyclerView;

public class HomeDiscoveryCarouselHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots for mapBindings: title goes to slot 1 and list to slot 2, which
     * leaves slot 0 for the root view.
     */
    private static final SparseIntArray sViewsWithIds;
    public final SnapRecyclerView list;
    private final LinearLayout rootLayout;
    public final TextView title;
    /**
     * Pending-rebind flag: -1 during construction, 1 after invalidateAll and 0 once
     * executeBindings has run.
     */
    private long dirtyFlags;

    public HomeDiscoveryCarouselHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        this.dirtyFlags = -1L;

        // The count 3 sizes the array, so it must be larger than every slot index in sViewsWithIds
        // (root 0, title 1, list 2).
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.list = (SnapRecyclerView) bindings[2];

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root before setRootTag stores this binding
        // on the root view.
        this.rootLayout.setTag(null);

        this.title = (TextView) bindings[1];

        this.setRootTag(root);
        // Runs last, so the first rebind is requested only after every final field has been
        // assigned.
        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.BraroZo.BraroZo.R.id.list, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules executeBindings instead of running it here; the flag set above keeps
        // hasPendingBindings true until then.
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
        // Returns false because the constructor registers zero local fields, so no field change
        // can trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static HomeDiscoveryCarouselHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component that DataBindingUtil holds for the whole app.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static HomeDiscoveryCarouselHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (HomeDiscoveryCarouselHeaderBinding) android.databinding.DataBindingUtil.inflate(inflater, com.BraroZo.BraroZo.R.layout.home_discovery_carousel_header, root, attachToRoot, bindingComponent);
    }
}
