/*
 * Binds a FrameLayout-rooted item holding a restaurant_name TextView and a bottom_divider View,
 * and exposes all three publicly, the root included. The static inflate helpers build the layout
 * and this binding together. The constructor maps three slots: root at 0, name at 1 and divider at
 * 2. Beyond a one-bit pending flag, the binding keeps no state and sets no view values.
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
import android.widget.TextView;

import com.BraroZo.BraroZo.R;

public class RestaurantNameItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.restaurant_name, 1);
        sViewsWithIds.put(R.id.bottom_divider, 2);
    }
    // views
    public final View bottomDivider;
    public final FrameLayout rootLayout;
    public final TextView restaurantName;
    // status bit flag
    private long mDirtyFlags = -1L;

    public RestaurantNameItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Cast to plain View, so any view type in the layout works as the divider.
        this.bottomDivider = (View) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is nulled so that setRootTag can then attach this binding to the root
        // view.
        this.rootLayout.setTag(null);
        this.restaurantName = (TextView) bindings[1];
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
     * Convenience form that passes DataBindingUtil's default component.
     */
    public static RestaurantNameItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the home_restaurants_list_item_order layout, adding it to root only when
     * attachToRoot is true; the cast to this class throws ClassCastException if that layout
     * produces a different binding.
     */
    public static RestaurantNameItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RestaurantNameItemBinding)DataBindingUtil
            .inflate(inflater, R.layout.home_restaurants_list_item_order, root, attachToRoot, bindingComponent);
    }
}
