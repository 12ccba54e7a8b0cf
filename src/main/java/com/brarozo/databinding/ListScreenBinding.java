/*
 * Binds the list screen layout to typed fields for the toolbar, progress bar, list, empty state
 * and error text. The constructor maps a 6-slot view array, the root plus the five id-bearing
 * views listed in viewsWithIds, and casts each slot into its field. There are no variables or
 * observed fields, so the dirty flag only moves from stale after construction to clear after the
 * next executeBindings.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pushwoosh.R;

public class ListScreenBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final LinearLayout emptyState;
    public final TextView error;
    public final RecyclerView list;
    public final ProgressBar loading;
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    public final Toolbar toolbar;

    public ListScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // 6 slots: index 0 holds the root LinearLayout and 1–5 hold the ids below; for example,
        // R.id.list maps to 3, so bindings[3] becomes the RecyclerView.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.emptyState = (LinearLayout) bindings[4];
        this.error = (TextView) bindings[5];
        this.list = (RecyclerView) bindings[3];
        this.loading = (ProgressBar) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root tag is cleared after mapping, and setRootTag then attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 1;
        }
        // Requests the binding pass after marking the binding dirty with the value 1.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            // Zeroing the flags ends the pending state that hasPendingBindings reports; no view
            // values are set here.
            this.dirtyFlags = 0;
        }
    }

    static {
        // Each slot number must agree with the cast of bindings[slot] in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.loading, 2);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.list, 3);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.empty_state, 4);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.error, 5);
    }
}
