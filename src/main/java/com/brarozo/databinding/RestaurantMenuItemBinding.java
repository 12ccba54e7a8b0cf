/*
 * Binds fifteen views of a menu item under a ForegroundLinearLayout root: a title, a description,
 * an image inside a RoundedFrameLayout, a price prefix, an old price, a price, a tag, a
 * FlexboxLayout container with an icon, a name, an evaluation image and a delivery time, plus a
 * divider and a bottom Space. A static table maps the ids to slots 1 to 15. The constructor has
 * mapBindings fill a sixteen-slot array and casts each slot into a public field, keeping the root
 * privately. The static inflate pair creates restaurant_menu_item and this binding together. Only
 * a dirty flag changes after construction, set on invalidation and cleared by executeBindings
 * under the instance lock.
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
import android.widget.Space;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;
import com.google.android.flexbox.FlexboxLayout;
import com.brarozo.toolkit.view.RoundedFrameLayout;

public class RestaurantMenuItemBinding extends ViewDataBinding {
    
    /**
     * Null: no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each id is mapped to the slot from which the constructor reads that view.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Space bottomSpace;
    public final TextView description;
    public final View divider;
    public final ImageView image;
    public final RoundedFrameLayout imageContainer;
    public final TextView oldPrice;
    public final TextView price;
    public final TextView pricePrefix;
    public final FlexboxLayout restaurantContainer;
    public final TextView restaurantDeliveryTime;
    public final ImageView restaurantEvaluation;
    public final ImageView restaurantIcon;
    public final TextView restaurantName;
    public final TextView tag;
    public final TextView title;
    /**
     * Private root; its tag is cleared once it has been mapped.
     */
    private final ForegroundLinearLayout rootLayout;
    /**
     * Nonzero while a binding pass is due.
     */
    private long dirtyFlags;
    
    static {
        // Slots 1 to 15 plus the root at 0 make the 16 used below; adding a view means adding slot
        // 16 and raising the size to 17.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.title, 1);
        RestaurantMenuItemBinding.sViewsWithIds.put(com.BraroZo.BraroZo.R.id.description, 2);
        // The image container takes 3 and the image inside it takes 4; the constructor casts them
        // to RoundedFrameLayout and ImageView respectively.
        RestaurantMenuItemBinding.sViewsWithIds.put(com.BraroZo.BraroZo.R.id.image_container, 3);
        RestaurantMenuItemBinding.sViewsWithIds.put(R.id.image, 4);
        RestaurantMenuItemBinding.sViewsWithIds.put(com.BraroZo.BraroZo.R.id.price_prefix, 5);
        RestaurantMenuItemBinding.sViewsWithIds.put(com.BraroZo.BraroZo.R.id.old_price, 6);
        RestaurantMenuItemBinding.sViewsWithIds.put(com.BraroZo.BraroZo.R.id.price, 7);
        RestaurantMenuItemBinding.sViewsWithIds.put(com.BraroZo.BraroZo.R.id.tag, 8);
        // The container takes 9 and the four views listed after it take 10 to 13.
        RestaurantMenuItemBinding.sViewsWithIds.put(com.BraroZo.BraroZo.R.id.restaurant_container, 9);
        RestaurantMenuItemBinding.sViewsWithIds.put(com.BraroZo.BraroZo.R.id.restaurant_icon, 10);
        RestaurantMenuItemBinding.sViewsWithIds.put(com.BraroZo.BraroZo.R.id.restaurant_name, 11);
        RestaurantMenuItemBinding.sViewsWithIds.put(com.BraroZo.BraroZo.R.id.restaurant_evaluation, 12);
        RestaurantMenuItemBinding.sViewsWithIds.put(com.BraroZo.BraroZo.R.id.restaurant_delivery_time, 13);
        RestaurantMenuItemBinding.sViewsWithIds.put(com.BraroZo.BraroZo.R.id.divider, 14);
        RestaurantMenuItemBinding.sViewsWithIds.put(com.BraroZo.BraroZo.R.id.bottom_space, 15);
    }
    
    public RestaurantMenuItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // Zero observed fields, so onFieldChange is never meaningfully called.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Fills each slot with the matching view; for example, bindings[15] is the Space cast to
        // bottomSpace, and a view missing from the tree leaves its field null.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, RestaurantMenuItemBinding.sIncludes, RestaurantMenuItemBinding.sViewsWithIds);
        this.bottomSpace = (Space) bindings[15];
        this.description = (TextView) bindings[2];
        this.divider = (View) bindings[14];
        this.image = (ImageView) bindings[4];
        this.imageContainer = (RoundedFrameLayout) bindings[3];
        (this.rootLayout = (ForegroundLinearLayout) bindings[0]).setTag((Object) null);
        this.oldPrice = (TextView) bindings[6];
        this.price = (TextView) bindings[7];
        this.pricePrefix = (TextView) bindings[5];
        this.restaurantContainer = (FlexboxLayout) bindings[9];
        this.restaurantDeliveryTime = (TextView) bindings[13];
        this.restaurantEvaluation = (ImageView) bindings[12];
        this.restaurantIcon = (ImageView) bindings[10];
        this.restaurantName = (TextView) bindings[11];
        this.tag = (TextView) bindings[8];
        this.title = (TextView) bindings[1];
        // Stores this binding on the root view so the library can return it for that view.
        this.setRootTag(root);
        // Last step in the constructor, after every field is set: flag the binding and schedule a
        // pass.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the pending marker under the lock that executeBindings also takes.
            this.dirtyFlags = 1L;
        }
        // Queues the pass rather than running it now.
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has reset the flag to 0.
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            // Only clears the flag, since no view reads bound data.
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Any id is accepted and its value is dropped.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observed field exists, so false is returned.
        return false;
    }
    
    public static RestaurantMenuItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static RestaurantMenuItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // Inflates restaurant_menu_item under root, attaching it if asked, and casts the resulting
        // binding.
        return (RestaurantMenuItemBinding) DataBindingUtil.inflate(inflater, com.BraroZo.BraroZo.R.layout.restaurant_menu_item, root, attachToRoot, bindingComponent);
    }
}
