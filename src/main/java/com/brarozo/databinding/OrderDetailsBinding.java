/*
 * Binds an order details layout: a CoordinatorLayout root holding an app bar with a multi-line
 * collapsing toolbar, a header image with a mask view, a title and a RecyclerView of items. The
 * constructor takes nine slots from mapBindings, casts them to the exposed fields and marks the
 * binding dirty. Nothing is bound from data, so executeBindings only resets dirtyFlags and callers
 * fill the views.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public class OrderDetailsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Eight ids fill slots 1 to 8; the toolbar id comes from a different R class than the rest,
     * and slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final LinearLayout headerContainer;
    public final RecyclerView itemList;
    public final ImageView restaurantHeaderImage;
    public final View restaurantHeaderImageMask;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    /**
     * All bits stay set until the constructor's invalidateAll writes 1.
     */
    private long dirtyFlags = -1;
    private final CoordinatorLayout rootLayout;

    static {
        viewsWithIds.put(R.id.appbar_layout, 1);
        viewsWithIds.put(R.id.collapsing_toolbar, 2);
        viewsWithIds.put(R.id.header_container, 3);
        viewsWithIds.put(R.id.toolbar_title, 4);
        viewsWithIds.put(R.id.restaurant_header_image, 5);
        viewsWithIds.put(R.id.restaurant_header_image_mask, 6);
        viewsWithIds.put(com.pushwoosh.R.id.toolbar, 7);
        viewsWithIds.put(R.id.item_list, 8);
    }

    public OrderDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, found by its tag. The cast types must match the layout's views, or
        // construction fails with a ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        this.headerContainer = (LinearLayout) bindings[3];
        this.itemList = (RecyclerView) bindings[8];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag that let mapBindings find the root.
        this.rootLayout.setTag(null);
        this.restaurantHeaderImage = (ImageView) bindings[5];
        this.restaurantHeaderImageMask = (View) bindings[6];
        this.toolbar = (Toolbar) bindings[7];
        this.toolbarTitle = (TextView) bindings[4];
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
        // Returns true for any variable id without storing a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
