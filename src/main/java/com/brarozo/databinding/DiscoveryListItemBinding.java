/*
 * Exposes the root, image, name and description views of one discovery list entry, all collected
 * in one mapping walk into a four-slot array. The tuple binding in this package includes two of
 * these layouts and holds one instance of this class for each. Nothing is bound, so the flag
 * methods only track the empty first pass.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;

public class DiscoveryListItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final android.widget.TextView description;
    public final android.widget.ImageView image;
    private long mDirtyFlags = -1L;
    public final android.widget.TextView name;
    public final LinearLayout root;

    public DiscoveryListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Root at slot 0, then image at 1, name at 2 and description at 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // The tag was needed only to find the root while mapping.
        this.root.setTag(null);
        this.description = (TextView) bindings[3];
        this.image = (ImageView) bindings[1];
        this.name = (TextView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty, so a parent that checks hasPendingBindings sees work until this
        // entry's pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a pass is still due.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting to 0 is all the pass does.
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Image goes to slot 1, which the constructor casts to ImageView.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(com.BraroZo.BraroZo.R.id.name, 2);
        sViewsWithIds.put(com.BraroZo.BraroZo.R.id.description, 3);
    }
}
