/*
 * Holds typed references to the views of one layout: a toolbar, four text inputs, a
 * change-password text, a save button and its progress bar, all under a CoordinatorLayout root.
 * The static id table tells mapBindings which slot each view goes into, and the constructor casts
 * those slots into the public fields. The dirty-flag methods only record and clear a single
 * pending-rebind bit, and executeBindings writes nothing to the views.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pushwoosh.R;

public class AccountInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slots 1 to 8 are used here and slot
        // 0 is kept for the root, which gives the nine slots the constructor asks mapBindings for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.BraroZo.BraroZo.R.id.name_input, 2);
        sViewsWithIds.put(com.BraroZo.BraroZo.R.id.email_input, 3);
        sViewsWithIds.put(com.BraroZo.BraroZo.R.id.phone_input, 4);
        sViewsWithIds.put(com.BraroZo.BraroZo.R.id.social_number_input, 5);
        sViewsWithIds.put(com.BraroZo.BraroZo.R.id.change_password_button, 6);
        sViewsWithIds.put(com.BraroZo.BraroZo.R.id.save_changes_button, 7);
        sViewsWithIds.put(com.BraroZo.BraroZo.R.id.save_changes_button_loading, 8);
    }
    // views
    public final TextView changePasswordButton;
    public final TextInputEditText emailInput;
    private final CoordinatorLayout mboundView0;
    public final TextInputEditText nameInput;
    public final TextInputEditText phoneInput;
    public final Button saveChangesButton;
    public final ProgressBar saveChangesButtonLoading;
    public final TextInputEditText socialNumberInput;
    public final Toolbar toolbar;
    // status bit flag
    private long mDirtyFlags = -1L;

    public AccountInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.changePasswordButton = (TextView) bindings[6];
        this.emailInput = (TextInputEditText) bindings[3];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the tag the layout set on the root; setRootTag below then records this binding on
        // the root view in its place.
        this.mboundView0.setTag(null);
        this.nameInput = (TextInputEditText) bindings[2];
        this.phoneInput = (TextInputEditText) bindings[4];
        this.saveChangesButton = (Button) bindings[7];
        this.saveChangesButtonLoading = (ProgressBar) bindings[8];
        this.socialNumberInput = (TextInputEditText) bindings[5];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
