/*
 * Gives a screen's code typed handles to fifteen views found by id under a root LinearLayout,
 * including a map view, a cart button and the text views for tags, descriptions and address. A
 * static table assigns each id a slot from 1 to 15. The constructor asks mapBindings for a
 * sixteen-slot array, casts every slot to its view type and keeps slot 0 as the root. Only a dirty
 * flag changes afterwards: invalidateAll raises it and requests a rebind, executeBindings lowers
 * it, and hasPendingBindings reads it, all under the instance lock.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;
import com.google.android.gms.maps.MapView;
import com.brarozo.cart.view.CartButtonView;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public class RestaurantInfoBinding extends ViewDataBinding {
    
    /**
     * Left null since this tree pulls in no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table shared by every instance and filled once in the static block.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CartButtonView cartButton;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final LinearLayout headerContainer;
    public final TextView addressDistrict;
    public final TextView addressStreet;
    public final AppBarLayout appBarLayout;
    public final LinearLayout infoContainer;
    public final ImageView headerImage;
    public final TextView longDescription;
    public final MapView map;
    public final TextView shortDescription;
    public final TextView tags;
    public final View headerImageMask;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    private final LinearLayout rootLayout;
    /**
     * Pending-work marker; 0 means bound, and any other value means a pass is due.
     */
    private long dirtyFlags;
    
    static {
        // The table's slots run from 1 to 15 with no gaps, which is why mapBindings below is told
        // 16.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.restaurant_info_appbar_layout, 1);
        RestaurantInfoBinding.sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        RestaurantInfoBinding.sViewsWithIds.put(R.id.header_container, 3);
        RestaurantInfoBinding.sViewsWithIds.put(R.id.toolbar_title, 4);
        RestaurantInfoBinding.sViewsWithIds.put(R.id.restaurant_info_header_image, 5);
        RestaurantInfoBinding.sViewsWithIds.put(R.id.restaurant_menu_header_image_mask, 6);
        RestaurantInfoBinding.sViewsWithIds.put(com.pushwoosh.R.id.toolbar, 7);
        // The slot order here does not follow the field order; the constructor must read the same
        // number that is put here, for example 8 for the info container.
        RestaurantInfoBinding.sViewsWithIds.put(R.id.restaurant_info_container, 8);
        RestaurantInfoBinding.sViewsWithIds.put(R.id.restaurant_info_tags, 9);
        RestaurantInfoBinding.sViewsWithIds.put(R.id.restaurant_info_short_description, 10);
        RestaurantInfoBinding.sViewsWithIds.put(R.id.restaurant_info_long_description, 11);
        RestaurantInfoBinding.sViewsWithIds.put(R.id.restaurant_info_map, 12);
        RestaurantInfoBinding.sViewsWithIds.put(R.id.restaurant_info_address_street, 13);
        RestaurantInfoBinding.sViewsWithIds.put(R.id.restaurant_info_address_district, 14);
        // The cart button takes the highest slot, 15; adding a view means using 16 and raising the
        // array size to 17.
        RestaurantInfoBinding.sViewsWithIds.put(R.id.cart_button, 15);
    }
    
    public RestaurantInfoBinding(final DataBindingComponent bindingComponent, final View root) {
        // Zero observed fields are registered, so no change listener is ever attached.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Fills slot 0 with the root and each listed id's slot with the matching view; a listed
        // view missing from the tree leaves its slot null and its field null.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, RestaurantInfoBinding.sIncludes, RestaurantInfoBinding.sViewsWithIds);
        this.cartButton = (CartButtonView) bindings[15];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        this.headerContainer = (LinearLayout) bindings[3];
        (this.rootLayout = (LinearLayout) bindings[0]).setTag((Object) null);
        this.addressDistrict = (TextView) bindings[14];
        this.addressStreet = (TextView) bindings[13];
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.infoContainer = (LinearLayout) bindings[8];
        this.headerImage = (ImageView) bindings[5];
        this.longDescription = (TextView) bindings[11];
        this.map = (MapView) bindings[12];
        this.shortDescription = (TextView) bindings[10];
        this.tags = (TextView) bindings[9];
        this.headerImageMask = (View) bindings[6];
        this.toolbar = (Toolbar) bindings[7];
        this.toolbarTitle = (TextView) bindings[4];
        // Attaches this binding to the root view for later lookup from that view.
        this.setRootTag(root);
        // Runs last, after every field is assigned, so that a scheduled pass sees a fully built
        // binding.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing 1 under the lock keeps this from interleaving with the read-and-clear in
            // executeBindings.
            this.dirtyFlags = 1L;
        }
        // Asks the library to run executeBindings later instead of running it now.
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that guards its writes.
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            // Leaves the flag at 0, so hasPendingBindings turns false until the next
            // invalidateAll.
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returns true for every id while keeping nothing.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With no observed fields, there is no change that needs a rebind, so it reports false.
        return false;
    }
}
