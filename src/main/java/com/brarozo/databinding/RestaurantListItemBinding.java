/*
 * Binds ten views of a list row under a FrameLayout root, which is exposed as a public field.
 * These cover an image, a mask container with its title and message, a delivery time row, the
 * name, a subtitle, a free delivery label and a distance. A static table gives each id a slot from
 * 1 to 10. The constructor has mapBindings build an eleven-slot array and casts each slot into its
 * field. Two static inflate methods create the layout and this binding in one call. A locked dirty
 * flag only tracks whether a binding pass is pending.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RestaurantListItemBinding extends ViewDataBinding {
    
    /**
     * Null: the row includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table; the slot numbers must match the indices read in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView deliveryTime;
    public final LinearLayout deliveryTimeContainer;
    public final TextView distance;
    public final TextView freeDeliveryLabel;
    public final RoundedImageView image;
    public final FrameLayout maskContainer;
    public final TextView maskMessage;
    public final TextView maskTitle;
    public final TextView name;
    public final TextView subtitle;
    /**
     * Public, unlike the root field in most of these bindings, so callers can reach the row's
     * container directly.
     */
    public final FrameLayout rootLayout;
    /**
     * Zero once a pass has run and nonzero while one is pending.
     */
    private long dirtyFlags;
    
    static {
        // Slot 0 is the root and 1 to 10 are listed below, which gives the 11 passed to
        // mapBindings.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.image, 1);
        RestaurantListItemBinding.sViewsWithIds.put(com.BraroZo.BraroZo.R.id.mask_container, 2);
        RestaurantListItemBinding.sViewsWithIds.put(com.BraroZo.BraroZo.R.id.mask_title, 3);
        RestaurantListItemBinding.sViewsWithIds.put(com.BraroZo.BraroZo.R.id.mask_message, 4);
        // The mask views take 2 to 4 and the delivery time views take 5 and 6; the constructor
        // relies on exactly these numbers.
        RestaurantListItemBinding.sViewsWithIds.put(com.BraroZo.BraroZo.R.id.delivery_time_container, 5);
        RestaurantListItemBinding.sViewsWithIds.put(com.BraroZo.BraroZo.R.id.delivery_time, 6);
        RestaurantListItemBinding.sViewsWithIds.put(com.BraroZo.BraroZo.R.id.name, 7);
        RestaurantListItemBinding.sViewsWithIds.put(com.BraroZo.BraroZo.R.id.subtitle, 8);
        RestaurantListItemBinding.sViewsWithIds.put(com.BraroZo.BraroZo.R.id.free_delivery_label, 9);
        RestaurantListItemBinding.sViewsWithIds.put(com.BraroZo.BraroZo.R.id.distance, 10);
    }
    
    public RestaurantListItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // Passes 0 observed fields, so no field callback is ever set up.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // For example, distance is mapped to 10, so bindings[10] is cast to TextView below; an id
        // missing from the tree yields a null field.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, RestaurantListItemBinding.sIncludes, RestaurantListItemBinding.sViewsWithIds);
        (this.rootLayout = (FrameLayout) bindings[0]).setTag((Object) null);
        this.deliveryTime = (TextView) bindings[6];
        this.deliveryTimeContainer = (LinearLayout) bindings[5];
        this.distance = (TextView) bindings[10];
        this.freeDeliveryLabel = (TextView) bindings[9];
        this.image = (RoundedImageView) bindings[1];
        this.maskContainer = (FrameLayout) bindings[2];
        this.maskMessage = (TextView) bindings[4];
        this.maskTitle = (TextView) bindings[3];
        this.name = (TextView) bindings[7];
        this.subtitle = (TextView) bindings[8];
        // Ties this binding to the root view so it can be found from the view later.
        this.setRootTag(root);
        // Schedules the first pass after all fields are assigned.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the distinction between zero and nonzero is used, so 1 suffices.
            this.dirtyFlags = 1L;
        }
        // Called outside the lock; it queues executeBindings instead of calling it.
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True after construction or invalidation, and false after a pass.
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            // Resets the flag; no view takes bound values.
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returns true for every id and keeps no value.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No field is observed, so there is never anything to rebind.
        return false;
    }
    
    public static RestaurantListItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static RestaurantListItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // Inflates restaurant_list_item under root, optionally attached, and casts the binding the
        // library creates for it.
        return (RestaurantListItemBinding) DataBindingUtil.inflate(inflater, com.BraroZo.BraroZo.R.layout.restaurant_list_item, root, attachToRoot, bindingComponent);
    }
}
