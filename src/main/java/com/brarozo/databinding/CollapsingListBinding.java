/*
 * Holds typed references to the views of a list screen with a collapsing toolbar, so callers reach
 * them without looking each one up. The constructor has the data binding library walk the root
 * view once and fill a 14-slot array; the static id table decides which view lands in which slot,
 * and each slot is cast into a field. No variables or observables are bound, so the flag methods
 * only track whether the first, empty binding pass is still scheduled.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;
import com.brarozo.cart.view.CartButtonView;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public class CollapsingListBinding extends ViewDataBinding {
    /**
     * Null because this layout has no included layouts that need binding objects of their own.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final AppBarLayout appBarLayout;
    public final CartButtonView cartButton;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final LinearLayout emptyView;
    public final LinearLayout errorView;
    public final LinearLayout headerContainer;
    public final TextView headerDescription;
    public final TextView headerTitle;
    public final RecyclerView list;
    public final ProgressBar loadingView;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding reads as pending even before invalidateAll narrows
     * the value to 1.
     */
    private long mDirtyFlags = -1;
    public final Toolbar toolbar;
    public final ImageView toolbarImage;
    public final Button tryAgainButton;

    public CollapsingListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root view, and slots 1 to 13 are filled from the id table in the static
        // block below.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.cartButton = (CartButtonView) bindings[13];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        this.emptyView = (LinearLayout) bindings[10];
        this.errorView = (LinearLayout) bindings[11];
        this.headerContainer = (LinearLayout) bindings[3];
        this.headerDescription = (TextView) bindings[5];
        this.headerTitle = (TextView) bindings[4];
        this.list = (RecyclerView) bindings[8];
        this.loadingView = (ProgressBar) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The plain tag was only needed to find this view while mapping, so it is cleared once the
        // field holds the view.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[7];
        this.toolbarImage = (ImageView) bindings[6];
        this.tryAgainButton = (Button) bindings[12];
        // Stores this binding on the root view so the library can return it for that view later
        // instead of mapping again.
        setRootTag(root);
        // Schedules the first pass, which resets the flags that hasPendingBindings reads.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is written under this lock because executeBindings resets it under the same
        // lock.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings for a later frame instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the starting -1.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored, and every id and value gets true as the answer.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was told there are 0 observed fields, so no change callback ever marks
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting the flags to 0 is the whole pass, because no view takes a value here;
            // hasPendingBindings then stays false until invalidateAll runs.
            this.mDirtyFlags = 0;
        }
    }

    static {
        // Each slot number must match the constructor's cast: the toolbar id maps to slot 7, and
        // bindings[7] becomes the Toolbar field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.header_container, 3);
        sViewsWithIds.put(br.com.miretec.ifoodsdk.R.id.header_title, 4);
        sViewsWithIds.put(R.id.header_description, 5);
        sViewsWithIds.put(R.id.toolbar_image, 6);
        sViewsWithIds.put(com.pushwoosh.R.id.toolbar, 7);
        sViewsWithIds.put(R.id.list, 8);
        sViewsWithIds.put(R.id.loading, 9);
        sViewsWithIds.put(R.id.empty, 10);
        sViewsWithIds.put(R.id.error, 11);
        sViewsWithIds.put(R.id.try_again, 12);
        sViewsWithIds.put(R.id.cart_button, 13);
    }
}
