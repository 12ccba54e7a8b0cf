/*
 * Wraps a layout whose only bound view is its FrameLayout root, and adds static inflate helpers
 * that create the layout and this binding in one call. With no ids to look up, the id table is
 * null and mapBindings fills a single slot. The pending flag is set by the constructor through
 * invalidateAll and cleared by executeBindings, which never touches the view.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.BraroZo.BraroZo.R;

/**
 * Binding for the loading-more item of home's restaurants list.
 */
public class HomeRestaurantsListLoadingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no child view needs to be found by id; only the root, in slot 0, is bound.
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout rootLayout;
    // status bit flag
    private long mDirtyFlags = -1L;

    public HomeRestaurantsListLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Delegates to the four-argument form, passing DataBindingUtil's default component.
     */
    public static HomeRestaurantsListLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates home_restaurants_list_loading_more under root, attaching it only when attachToRoot
     * is true, then casts the returned binding to this class; the cast throws ClassCastException
     * if that layout yields another binding type.
     */
    public static HomeRestaurantsListLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeRestaurantsListLoadingBinding)DataBindingUtil
            .inflate(inflater, R.layout.home_restaurants_list_loading_more, root, attachToRoot, bindingComponent);
    }
}
