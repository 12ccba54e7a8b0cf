/*
 * Wraps a screen layout whose root LinearLayout holds an app bar with a collapsing toolbar, a
 * header image and its mask, a delivery time row, a loading ProgressBar, a RecyclerView, and a
 * cart button. Eleven view ids are mapped to slots 1 to 11 in a static table. The constructor asks
 * mapBindings for a twelve-slot array and casts each slot into the matching public field. After
 * that, only the dirty flag moves: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it, each under the instance lock.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;
import com.brarozo.cart.view.CartButtonView;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public class RestaurantListBinding extends ViewDataBinding {
    
    /**
     * Null since the tree uses no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the array index the constructor reads it from.
     */
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBarLayout;
    public final CartButtonView cartButton;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final TextView deliveryTime;
    public final LinearLayout deliveryTimeContainer;
    public final ImageView headerImage;
    public final View headerImageMask;
    public final RecyclerView list;
    public final ProgressBar loading;
    private final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    /**
     * Nonzero while a binding pass is due, zero after one has run.
     */
    private long dirtyFlags;
    
    static {
        // The slots run from 1 to 11 and slot 0 is the root, giving the 12 passed below.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.appbar_layout, 1);
        RestaurantListBinding.sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        // Here the header image and mask take 3 and 4, which differs from the other bindings in
        // this package, so slot numbers are per class and cannot be copied across.
        RestaurantListBinding.sViewsWithIds.put(R.id.header_image, 3);
        RestaurantListBinding.sViewsWithIds.put(R.id.header_image_mask, 4);
        RestaurantListBinding.sViewsWithIds.put(R.id.delivery_time_container, 5);
        RestaurantListBinding.sViewsWithIds.put(R.id.delivery_time, 6);
        RestaurantListBinding.sViewsWithIds.put(com.pushwoosh.R.id.toolbar, 7);
        RestaurantListBinding.sViewsWithIds.put(R.id.toolbar_title, 8);
        RestaurantListBinding.sViewsWithIds.put(R.id.loading, 9);
        RestaurantListBinding.sViewsWithIds.put(R.id.list, 10);
        RestaurantListBinding.sViewsWithIds.put(R.id.cart_button, 11);
    }
    
    public RestaurantListBinding(final DataBindingComponent bindingComponent, final View root) {
        // No observed fields, so the base class tracks none.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Collects the root and the eleven listed views; for example, slot 10 holds the
        // RecyclerView that becomes list.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, RestaurantListBinding.sIncludes, RestaurantListBinding.sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.cartButton = (CartButtonView) bindings[11];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        this.deliveryTime = (TextView) bindings[6];
        this.deliveryTimeContainer = (LinearLayout) bindings[5];
        this.headerImage = (ImageView) bindings[3];
        this.headerImageMask = (View) bindings[4];
        this.list = (RecyclerView) bindings[10];
        this.loading = (ProgressBar) bindings[9];
        (this.rootLayout = (LinearLayout) bindings[0]).setTag((Object) null);
        this.toolbar = (Toolbar) bindings[7];
        this.toolbarTitle = (TextView) bindings[8];
        // Stores this binding on the root view for later retrieval.
        this.setRootTag(root);
        // Flags the binding and schedules its first pass.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks work as pending; 1 is used.
            this.dirtyFlags = 1L;
        }
        // Schedules executeBindings after the lock is dropped rather than binding inline.
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Compares against zero under the lock that guards the flag's writes.
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            // Clearing the flag completes the pass, because no view takes bound data.
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Every id is accepted and nothing is stored.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // False: no observed field exists to change.
        return false;
    }
}
