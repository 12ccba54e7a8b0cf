/*
 * Holds the views of a list item row: a ForegroundLinearLayout root, a rounded image, name,
 * description and size texts, and a divider. The constructor fills six slots in one mapping walk
 * and casts each one to its field. No data is bound, so the flag methods only follow the initial
 * empty pass.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.internal.ForegroundLinearLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemRowBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final TextView description;
    public final View divider;
    public final RoundedImageView image;
    /**
     * All bits start set, so the binding counts as pending until its first pass.
     */
    private long mDirtyFlags = -1;
    public final TextView name;
    public final TextView size;
    public final ForegroundLinearLayout root;

    public ItemRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: root 0, image 1, name 2, description 3, size 4 and divider 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.root = (ForegroundLinearLayout) bindings[0];
        // Clears the root's mapping tag once the reference is held.
        this.root.setTag(null);
        this.description = (TextView) bindings[3];
        this.divider = (View) bindings[5];
        this.image = (RoundedImageView) bindings[1];
        this.name = (TextView) bindings[2];
        this.size = (TextView) bindings[4];
        setRootTag(root);
        // Schedules the first pass and leaves the flags at 1 until it runs.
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
            // Any nonzero flag counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Keeps no variable and returns true for every id.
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
            // Resetting the flags is the whole pass.
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is cast to RoundedImageView, so the view with this id must be of that type.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(com.BraroZo.BraroZo.R.id.name, 2);
        sViewsWithIds.put(com.BraroZo.BraroZo.R.id.description, 3);
        sViewsWithIds.put(com.BraroZo.BraroZo.R.id.size, 4);
        sViewsWithIds.put(com.BraroZo.BraroZo.R.id.divider, 5);
    }
}
