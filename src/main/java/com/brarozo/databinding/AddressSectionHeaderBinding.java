/*
 * Gives typed access to a section header layout with an icon, a title and an edit button. The
 * static table and the constructor turn the inflated view tree into typed fields. One lock-guarded
 * dirty flag records whether a rebind is pending: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings reads it. The root layout is kept private, so callers reach the whole
 * header through getRoot.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;

  public class AddressSectionHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView editButton;
    public final ImageView icon;
    private final LinearLayout rootLayout;
    public final TextView title;
    private long dirtyFlags = -1L;

    public AddressSectionHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots follow the table: icon at 1, title at 2, edit_button at 3. The casts below are
        // listed in a different order than the fields, so each index must be matched against the
        // table, not the declarations.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.editButton = (ImageView) bindings[3];
        this.icon = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag so that setRootTag can record this binding on the root.
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[2];
        setRootTag(root);
               // Leaves the flag at 1 and schedules the first rebind.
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
            // True from construction until the scheduled pass runs, and again after every later
            // invalidateAll.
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
            // Resets the flag inside the lock. An invalidateAll that takes the lock after this
            // point leaves the flag set for the next pass.
            this.dirtyFlags = 0L;
        }
    }

    public static AddressSectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AddressSectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The three-argument overload reaches this call with the default component.
        return (AddressSectionHeaderBinding) DataBindingUtil.inflate(inflater,
                com.BraroZo.BraroZo.R.layout.choose_address_content_section_header, root, attachToRoot, bindingComponent);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        // Slot 3 is the highest index, one below the count of 4 used in the constructor.
        sViewsWithIds.put(com.BraroZo.BraroZo.R.id.edit_button, 3);
    }
}
