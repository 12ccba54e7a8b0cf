/*
 * Gives typed access to a load-more list item whose root view is itself the label text view. There
 * are no child views with ids, so the id table is null and the constructor maps a single slot. The
 * rest follows the same pattern as the other bindings: a lock-guarded dirty flag, set by
 * invalidateAll and cleared by executeBindings, with nothing to bind.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;

  public class SearchItemLoadMoreBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child view needs an id mapping. Only the root slot is filled.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView loadMoreLabel;
    private long dirtyFlags = -1L;

    public SearchItemLoadMoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot: index 0 is the root, so the count of 1 leaves no room for other views.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.loadMoreLabel = (TextView) bindings[0];
        // The label is the root, so the root tag is cleared on the label itself.
        this.loadMoreLabel.setTag(null);
        setRootTag(root);
           // Schedules the first rebind with the flag at 1.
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
        // The variable is ignored, and no view changes.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public static SearchItemLoadMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SearchItemLoadMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates search_item_load_more_restaurants and casts the result to this class.
        return (SearchItemLoadMoreBinding) DataBindingUtil.inflate(inflater, R.layout.search_item_load_more_restaurants, root, attachToRoot, bindingComponent);
    }
}
