/*
 * Binds the small carousel layout, a LinearLayout root that holds a name TextView and a
 * RecyclerView list, both public. The constructor maps the view tree into three slots, keeps the
 * root and the two children and then marks the binding dirty. The static inflate methods create it
 * through DataBindingUtil. Since there are no variables or observable fields, the rebind cycle
 * only sets and clears one flag.
 */
package com.brarozo.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;

public class HomeDiscoverySmallCarouselBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * name maps to slot 1 and list to slot 2, with slot 0 taken by the root view.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView list;
    private final LinearLayout rootLayout;
    public final TextView name;
    /**
     * Dirty flag: -1 while constructing, 1 after invalidateAll, 0 after executeBindings.
     */
    private long dirtyFlags;

    public HomeDiscoverySmallCarouselBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        this.dirtyFlags = -1L;

        // The array size 3 must exceed the largest slot index (2) in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.list = (RecyclerView) bindings[2];

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings matched on the root before setRootTag replaces it with
        // this binding.
        this.rootLayout.setTag(null);

        this.name = (TextView) bindings[1];

        this.setRootTag(root);
        // Must come after all field assignments because it requests the first rebind.
        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.list, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means invalidateAll has run since the last executeBindings.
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
            // Zeroed under the same lock that invalidateAll uses, so a concurrent invalidation is
            // either seen here or left pending.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true whatever id is passed.
        return true;
    }

    public static HomeDiscoverySmallCarouselBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static HomeDiscoverySmallCarouselBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the small carousel layout and casts the binding that DataBindingUtil creates.
        return (HomeDiscoverySmallCarouselBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.home_discovery_small_carousel, root, attachToRoot, bindingComponent);
    }
}
