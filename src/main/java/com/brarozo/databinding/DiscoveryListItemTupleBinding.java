/*
 * Binds a row layout that includes discovery_list_item twice and gives each copy its own
 * DiscoveryListItemBinding. The row observes the two child bindings as local fields 0 and 1,
 * passes invalidation, lifecycle owner and execution on to them, and counts their pending work as
 * its own. Its flags use bit 1 for a change in the first child, bit 2 for the second and bit 4 for
 * a full invalidation. The order is fixed: own flags are cleared first, then each child runs its
 * pending bindings.
 */
package com.brarozo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.BraroZo.BraroZo.R;

public class DiscoveryListItemTupleBinding extends ViewDataBinding {
    /**
     * Filled in the static block because this layout has includes, while the id table stays null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final DiscoveryListItemBinding firstItem;
    private long mDirtyFlags = -1L;
    private final LinearLayout root;
    public final DiscoveryListItemBinding secondItem;

    public DiscoveryListItemTupleBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves two observed-field slots; onFieldChange uses them as local ids 0 and 1.
        super(bindingComponent, root, 2);
        // Three slots: 0 is the root, and 1 and 2 hold the binding objects created for the two
        // includes rather than plain views.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.firstItem = (DiscoveryListItemBinding) bindings[1];
        // Marks the child as contained, so its rebind requests go through this binding instead of
        // being scheduled on their own.
        setContainedBinding(this.firstItem);
        this.secondItem = (DiscoveryListItemBinding) bindings[2];
        setContainedBinding(this.secondItem);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-invalidation bit, kept apart from the per-child bits 1 and 2.
            this.mDirtyFlags = 4;
        }
        // Both children are invalidated too, so the next pass refreshes every part of the row.
        this.firstItem.invalidateAll();
        this.secondItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked outside the lock, since each child guards its own flags.
        if (this.firstItem.hasPendingBindings()) {
            return true;
        }
        if (this.secondItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Holds no variables and answers true for any id.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Gives both included entries the row's lifecycle owner, so all three use the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.firstItem.setLifecycleOwner(lifecycleOwner);
        this.secondItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 and 1 are the local ids of the two children; any other id is ignored and reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeFirstItem((DiscoveryListItemBinding) object, fieldId);
            case 1:
                return onChangeSecondItem((DiscoveryListItemBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFirstItem(DiscoveryListItemBinding DiscoveryListItemBinding, int fieldId) {
        // Only field id 0 sets a bit. For example, flags 0 become 1 here, and a later change in
        // the second item makes them 3.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeSecondItem(DiscoveryListItemBinding DiscoveryListItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 is kept apart from the first child's bit 1, so both changes can be pending
                // at the same time.
                this.mDirtyFlags |= 2;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Own flags are cleared first, then the children run.
            this.mDirtyFlags = 0;
        }
        // Runs the child's pending pass now, inside this row's pass, rather than on a separate
        // frame.
        executeBindingsOn(this.firstItem);
        executeBindingsOn(this.secondItem);
    }

    public static DiscoveryListItemTupleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DiscoveryListItemTupleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast succeeds only if discovery_list_item_tuple maps to this class.
        return (DiscoveryListItemTupleBinding) DataBindingUtil.inflate(inflater, R.layout.discovery_list_item_tuple, root, attachToRoot, bindingComponent);
    }

    static {
        // Three entries, matching the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both includes sit inside the root at slot 0 and use discovery_list_item; they fill slots
        // 1 and 2, which the constructor casts to firstItem and secondItem.
        sIncludes.setIncludes(0, new String[]{"discovery_list_item", "discovery_list_item"}, new int[]{1, 2}, new int[]{R.layout.discovery_list_item, R.layout.discovery_list_item});
    }
}
