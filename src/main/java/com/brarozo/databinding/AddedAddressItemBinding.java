/*
 * Gives typed access to a list-item layout that shows a street and a district, so callers do not
 * look up these views by id. A static table maps view ids to array slots, and the constructor
 * reads the views out of those slots. One dirty flag, guarded by the instance lock, is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings. No variables are
 * bound, so a rebind only clears the flag.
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

  public class AddedAddressItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigned in the static block, which class initialization runs before any constructor can
     * pass it to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView district;
    public final LinearLayout rootLayout;
    public final TextView street;
    private long dirtyFlags = -1L;

    public AddedAddressItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 holds the root, and 1 and 2 come from sViewsWithIds, so street lands in
        // bindings[1] and district in bindings[2].
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the root carried from layout processing before the binding records itself
        // on the root.
        this.rootLayout.setTag(null);
        this.district = (TextView) bindings[2];
        this.street = (TextView) bindings[1];
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
               // Sets the flag to 1 and schedules a rebind, so hasPendingBindings reports true
               // until the first executeBindings runs.
               invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Called after the lock is released, so the flag is already 1 when the scheduled pass
        // reads it.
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

    public static AddedAddressItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AddedAddressItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds only while this layout resource maps to this binding class.
        return (AddedAddressItemBinding) DataBindingUtil.inflate(inflater, R.layout.choose_added_address_dialog_list_item, root, attachToRoot, bindingComponent);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number must stay below the count of 3 passed to mapBindings.
        sViewsWithIds.put(R.id.street, 1);
        sViewsWithIds.put(R.id.district, 2);
    }
}
