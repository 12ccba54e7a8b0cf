/*
 * Binds eight views of an info row: a header container and name, tags, a short description, free
 * delivery, distance, a more-info image, and a busy alert, all under a root LinearLayout. The
 * static block maps their ids to slots 1 to 8. The constructor builds a nine-slot array through
 * mapBindings and casts each slot into a public field. Two static inflate methods create
 * restaurant_menu_list_restaurant_info_item with this binding attached. A dirty flag, changed only
 * under the instance lock, records whether a pass is pending.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;

public class RestaurantMenuInfoItemBinding extends ViewDataBinding {
    
    /**
     * Null because no included layout exists.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each listed view id to its slot in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView busyAlert;
    public final TextView distance;
    public final TextView freeDelivery;
    public final LinearLayout headerContainer;
    public final TextView headerName;
    public final ImageView moreInfo;
    public final TextView shortDescription;
    public final TextView tags;
    private final LinearLayout rootLayout;
    /**
     * Pending flag; 0 means up to date.
     */
    private long dirtyFlags;
    
    static {
        // Eight listed slots plus the root at 0 give the 9 passed to mapBindings.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.header_container, 1);
        RestaurantMenuInfoItemBinding.sViewsWithIds.put(R.id.header_name, 2);
        RestaurantMenuInfoItemBinding.sViewsWithIds.put(R.id.tags, 3);
        RestaurantMenuInfoItemBinding.sViewsWithIds.put(R.id.short_description, 4);
        RestaurantMenuInfoItemBinding.sViewsWithIds.put(R.id.free_delivery, 5);
        RestaurantMenuInfoItemBinding.sViewsWithIds.put(R.id.distance, 6);
        RestaurantMenuInfoItemBinding.sViewsWithIds.put(R.id.more_info, 7);
        // The busy alert takes the last slot, 8; a new view would need slot 9 and a size of 10.
        RestaurantMenuInfoItemBinding.sViewsWithIds.put(R.id.busy_alert, 8);
    }
    
    public RestaurantMenuInfoItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // No observed fields are declared.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // For example, more_info is at slot 7, so bindings[7] is cast to ImageView below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, RestaurantMenuInfoItemBinding.sIncludes, RestaurantMenuInfoItemBinding.sViewsWithIds);
        this.busyAlert = (TextView) bindings[8];
        this.distance = (TextView) bindings[6];
        this.freeDelivery = (TextView) bindings[5];
        this.headerContainer = (LinearLayout) bindings[1];
        this.headerName = (TextView) bindings[2];
        (this.rootLayout = (LinearLayout) bindings[0]).setTag((Object) null);
        this.moreInfo = (ImageView) bindings[7];
        this.shortDescription = (TextView) bindings[4];
        this.tags = (TextView) bindings[3];
        // Registers this binding on its root view.
        this.setRootTag(root);
        // Flags the binding and requests the first pass.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock that executeBindings also takes.
            this.dirtyFlags = 1L;
        }
        // Defers the actual pass to executeBindings.
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while the flag is nonzero.
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            // The reset alone ends the pass, because no field reads bound data.
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Reports any variable as accepted and stores nothing.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }
    
    public static RestaurantMenuInfoItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static RestaurantMenuInfoItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // Inflates the info item layout under root and returns its binding, cast to this type.
        return (RestaurantMenuInfoItemBinding) DataBindingUtil.inflate(inflater, R.layout.restaurant_menu_list_restaurant_info_item, root, attachToRoot, bindingComponent);
    }
}
