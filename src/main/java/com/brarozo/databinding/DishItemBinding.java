/*
 * Binds the item_menu_list_item layout to typed view fields for a dish row: name, restaurant info,
 * details, price and image. The static inflate methods inflate that layout through
 * DataBindingUtil, which constructs this class. The constructor pulls each view out of the array
 * mapBindings returns and then calls invalidateAll. No variables or observables are bound, so a
 * rebind only clears dirtyFlags and callers set the views' content directly.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.internal.ForegroundLinearLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;

public class DishItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps six view ids to slots 1 to 6 of the seven-slot array; slot 0 is the tagged root.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ForegroundLinearLayout infoContainer;
    public final TextView details;
    public final ImageView image;
    public final LinearLayout restaurantInfoContainer;
    public final TextView name;
    public final TextView price;
    public final TextView restaurantInfo;
    private long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.info_container, 1);
        viewsWithIds.put(R.id.name, 2);
        viewsWithIds.put(R.id.restaurant_info, 3);
        viewsWithIds.put(R.id.details, 4);
        viewsWithIds.put(R.id.price, 5);
        viewsWithIds.put(R.id.image, 6);
    }

    public DishItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 1, found through R.id.info_container, becomes restaurantInfoContainer, while the
        // root in slot 0 becomes infoContainer.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.infoContainer = (ForegroundLinearLayout) bindings[0];
        // Clears the tag that let mapBindings find the root.
        this.infoContainer.setTag(null);
        this.details = (TextView) bindings[4];
        this.image = (ImageView) bindings[6];
        this.restaurantInfoContainer = (LinearLayout) bindings[1];
        this.name = (TextView) bindings[2];
        this.price = (TextView) bindings[5];
        this.restaurantInfo = (TextView) bindings[3];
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing the flags under the lock means hasPendingBindings returns false
            // after a rebind until invalidateAll runs again.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Uses the library's default DataBindingComponent. When attachToRoot is false, root only
     * supplies layout parameters and the view is not added to it.
     */
    public static DishItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DishItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DishItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_menu_list_item, root, attachToRoot, bindingComponent);
    }
}
