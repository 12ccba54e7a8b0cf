/*
 * Holds direct, typed references to the views under one inflated root so that callers can use them
 * without searching by id. A static table maps nine view ids to slots 1 to 9. The constructor has
 * mapBindings fill a ten-slot array from the view tree, then casts each slot into a public field,
 * with slot 0 being the root LinearLayout. No variables or observed fields feed these views, so
 * the dirty flag is the only changing state: invalidateAll sets it and schedules a pass,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public class ItemListWithNextButtonBinding extends ViewDataBinding {
    
    /**
     * Null because there are no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to the array slot the constructor reads for that view.
     */
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final LinearLayout headerContainer;
    public final RecyclerView itemList;
    public final Button nextButton;
    public final ImageView headerImage;
    public final View headerImageMask;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    private final LinearLayout rootLayout;
    /**
     * Nonzero means a binding pass is pending; it is read and written only under this instance's
     * lock.
     */
    private long dirtyFlags;
    
    static {
        // Slots start at 1 because slot 0 is the root, so the size passed to mapBindings is the
        // highest slot plus one, here 9 + 1 = 10.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.appbar_layout, 1);
        ItemListWithNextButtonBinding.sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        ItemListWithNextButtonBinding.sViewsWithIds.put(R.id.header_container, 3);
        ItemListWithNextButtonBinding.sViewsWithIds.put(R.id.toolbar_title, 4);
        ItemListWithNextButtonBinding.sViewsWithIds.put(R.id.restaurant_header_image, 5);
        ItemListWithNextButtonBinding.sViewsWithIds.put(R.id.restaurant_header_image_mask, 6);
        ItemListWithNextButtonBinding.sViewsWithIds.put(com.pushwoosh.R.id.toolbar, 7);
        ItemListWithNextButtonBinding.sViewsWithIds.put(R.id.item_list, 8);
        ItemListWithNextButtonBinding.sViewsWithIds.put(R.id.next_button, 9);
    }
    
    public ItemListWithNextButtonBinding(final DataBindingComponent bindingComponent, final View root) {
        // The last argument is the number of observed fields; with 0, onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Walks the root's tree once; for example, next_button is mapped to 9, so bindings[9] is
        // cast to Button below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, ItemListWithNextButtonBinding.sIncludes, ItemListWithNextButtonBinding.sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        this.headerContainer = (LinearLayout) bindings[3];
        this.itemList = (RecyclerView) bindings[8];
        (this.rootLayout = (LinearLayout) bindings[0]).setTag((Object) null);
        this.nextButton = (Button) bindings[9];
        this.headerImage = (ImageView) bindings[5];
        this.headerImageMask = (View) bindings[6];
        this.toolbar = (Toolbar) bindings[7];
        this.toolbarTitle = (TextView) bindings[4];
        // Stores this binding on the root view so the library can find it again from that view.
        this.setRootTag(root);
        // Overwrites the initial -1 with 1 and schedules the first pass; either value makes
        // hasPendingBindings true.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Runs after the lock is released and only schedules executeBindings, so the flag is
        // already set when the pass runs.
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True after construction (1 != 0), false once executeBindings has reset the flag.
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            // Resetting the flag is the whole pass, because no view here takes its content from a
            // bound value.
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Accepts any id and value without storing them, because no field holds a bound variable.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
