/*
 * Gives typed access to a home-list section header: a root container, a name text, a see-more text
 * and a divider view. The constructor maps these four views into an array, and the static inflate
 * methods build the layout and return this binding in a single call. Nothing is bound, so the flag
 * methods only record whether the empty first pass has run.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;

public class CommonHomeListHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    public final android.widget.LinearLayout container;
    public final android.view.View divider;
    public final android.widget.TextView name;
    public final android.widget.TextView seeMoreButton;

    public CommonHomeListHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the container is at 0, then name at 1, seeMoreButton at 2 and divider at 3,
        // following the static table.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[3];
        this.name = (TextView) bindings[1];
        this.container = (LinearLayout) bindings[0];
        // Clears the plain tag that only served to locate the container during mapping.
        this.container.setTag(null);
        this.seeMoreButton = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit this binding ever sets.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first scheduled pass clears the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No value is kept, and the result is true whatever the id.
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
            // Clearing the flags finishes the pass, since no expressions are evaluated.
            this.mDirtyFlags = 0;
        }
    }

    public static CommonHomeListHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the library's default component, so callers that configure none still get
        // a valid binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CommonHomeListHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the new tree is not
        // added to it; the cast depends on common_home_list_header resolving to this binding
        // class.
        return (CommonHomeListHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.common_home_list_header, root, attachToRoot, bindingComponent);
    }

    static {
        // Slot numbers here match the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.see_more_button, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }
}
