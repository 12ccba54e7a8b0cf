/*
 * Gives typed access to an address row that holds a delete icon, a street text and a district
 * text. The static id-to-slot table feeds mapBindings in the constructor, which fills a four-slot
 * array that is cast into the public fields. A dirty flag guarded by the instance lock connects
 * invalidateAll, hasPendingBindings and executeBindings. With no bound variables, executing the
 * bindings only clears that flag.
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

  public class AddressListItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView deleteButton;
    public final TextView district;
    public final LinearLayout rootLayout;
    public final TextView street;
    private long dirtyFlags = -1L;

    public AddressListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, then delete_button at 1, street at 2 and district at 3,
        // matching the casts below. A slot number of 4 or more would not fit the array.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.deleteButton = (ImageView) bindings[1];
        this.district = (TextView) bindings[3];
        this.street = (TextView) bindings[2];
        setRootTag(root);
               // Marks every binding dirty and asks for a rebind, so the first executeBindings
               // pass sees the flag at 1.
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
        // The passed variable is neither stored nor applied to any view.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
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

    public static AddressListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AddressListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates choose_address_content_list_item. The cast depends on that layout mapping to
        // this binding class.
        return (AddressListItemBinding) DataBindingUtil.inflate(inflater, R.layout.choose_address_content_list_item, root, attachToRoot, bindingComponent);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delete_button, 1);
        sViewsWithIds.put(R.id.street, 2);
        sViewsWithIds.put(R.id.district, 3);
    }
}
