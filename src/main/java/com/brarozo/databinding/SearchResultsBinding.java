/*
 * Gives typed access to a search results screen: an app bar with a toolbar, a results list, a
 * loading bar, three message texts and a cart button. Instances are built from an already inflated
 * root view. The constructor maps nine slots into the fields. A lock-guarded dirty flag is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings, and that pass binds
 * nothing.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;
import com.brarozo.cart.view.CartButtonView;

  public class SearchResultsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final CartButtonView cartButton;
    public final TextView emptyMessage;
    public final TextView errorMessage;
    public final ProgressBar loading;
    public final TextView noQueryMessage;
    public final RecyclerView resultsList;
    private final CoordinatorLayout rootLayout;
    public final Toolbar toolbar;
    public final AppBarLayout toolbarContainer;
    private long dirtyFlags = -1L;

    public SearchResultsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 and ids 1 to 8. For example, toolbar_container is at 1,
        // results_list at 3 and cart_button at 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cartButton = (CartButtonView) bindings[8];
        this.emptyMessage = (TextView) bindings[5];
        this.errorMessage = (TextView) bindings[6];
        this.loading = (ProgressBar) bindings[4];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the root's layout tag so that setRootTag can attach this binding.
        this.rootLayout.setTag(null);
        // The empty, error and no-query messages sit at slots 5, 6 and 7. Which one is visible is
        // left to callers, because nothing here changes visibility.
        this.noQueryMessage = (TextView) bindings[7];
        this.resultsList = (RecyclerView) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        this.toolbarContainer = (AppBarLayout) bindings[1];
        setRootTag(root);
        // Schedules the first rebind with the flag set to 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable is ignored, whatever its id or value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so returning false never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Resetting to 0 lets hasPendingBindings report false after the pass.
            this.dirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_container, 1);
        sViewsWithIds.put(com.pushwoosh.R.id.toolbar, 2);
        sViewsWithIds.put(R.id.results_list, 3);
        sViewsWithIds.put(R.id.loading, 4);
        sViewsWithIds.put(R.id.empty_message, 5);
        sViewsWithIds.put(R.id.error_message, 6);
        sViewsWithIds.put(R.id.no_query_message, 7);
        // Slot 8 is the highest index, one below the count of 9 passed to mapBindings.
        sViewsWithIds.put(R.id.cart_button, 8);
    }
}
