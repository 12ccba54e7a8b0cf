/*
 * Gives typed access to a search-based list screen. A header holds a street text and an account
 * button, and a search container holds the search input. A swipe-refresh layout holds the list,
 * and there are also a loading spinner, a top shadow view, an empty state with a title and a
 * message, and a cart button. The constructor fills 14 slots in one mapping walk and casts each
 * slot into a field. Nothing is bound, so the flags only record whether the first, empty pass has
 * run.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;
import com.brarozo.cart.view.CartButtonView;

public class SearchListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final ImageView accountButton;
    public final CartButtonView cart;
    public final LinearLayout emptyState;
    public final FrameLayout header;
    public final RecyclerView list;
    public final View listShadowTop;
    public final ProgressBar loadingView;
    public final TextView message;
    private long mDirtyFlags = -1L;
    /**
     * Private, so callers reach the outer layout only through the binding's root view.
     */
    private final LinearLayout root;
    public final LinearLayout searchContainer;
    public final TextView searchInput;
    public final TextView street;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView title;

    public SearchListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, and slots 1 to 13 follow the static table.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.accountButton = (ImageView) bindings[3];
        this.cart = (CartButtonView) bindings[13];
        this.emptyState = (LinearLayout) bindings[10];
        this.header = (FrameLayout) bindings[1];
        this.list = (RecyclerView) bindings[7];
        this.listShadowTop = (View) bindings[9];
        this.loadingView = (ProgressBar) bindings[8];
        this.root = (LinearLayout) bindings[0];
        // The tag served only to find the root during mapping.
        this.root.setTag(null);
        this.message = (TextView) bindings[12];
        this.searchContainer = (LinearLayout) bindings[4];
        this.searchInput = (TextView) bindings[5];
        this.street = (TextView) bindings[2];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[6];
        this.title = (TextView) bindings[11];
        // Records this binding on the root view so the library can find it again for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks the one pending pass; requestRebind schedules it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, including the starting -1, means a pass is still due.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and answers true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields were registered with the superclass, so no field change counts.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flags completes the pass, because no view takes a bound value.
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Order matters for the casts: swipe_refresh maps to slot 6, which the constructor casts
        // to SwipeRefreshLayout, and list maps to 7, the RecyclerView.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.street, 2);
        sViewsWithIds.put(R.id.account_button, 3);
        sViewsWithIds.put(R.id.search_container, 4);
        sViewsWithIds.put(R.id.search_input, 5);
        sViewsWithIds.put(R.id.swipe_refresh, 6);
        sViewsWithIds.put(R.id.list, 7);
        sViewsWithIds.put(R.id.loading, 8);
        sViewsWithIds.put(R.id.list_shadow_top, 9);
        sViewsWithIds.put(R.id.empty_state, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.message, 12);
        sViewsWithIds.put(R.id.cart, 13);
    }
}
