/*
 * Gives typed access to a change-password screen: a toolbar, three password inputs, a
 * forgot-password button, a submit button and a progress bar. Instances are built directly from an
 * already inflated root view. The constructor maps eight slots and casts each one into its field.
 * A lock-guarded dirty flag is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings. No variables exist, so that pass applies no values to the views.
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

import com.pushwoosh.R;

  public class ChangePasswordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button changePasswordButton;
    public final ProgressBar changePasswordLoading;
    public final TextInputEditText confirmNewPasswordInput;
    public final TextInputEditText currentPasswordInput;
    /**
     * Starts with every bit set. The constructor's invalidateAll then sets it to 1, and zero means
     * no rebind is pending.
     */
    private long dirtyFlags = -1L;
    public final Button forgotPasswordButton;
    public final TextInputEditText newPasswordInput;
    private final CoordinatorLayout rootLayout;
    public final Toolbar toolbar;

    public ChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 and ids 1 to 7 from the table. For example, the current
        // password input is at 2, the new password at 3, the confirmation at 4 and the loading bar
        // at 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.changePasswordButton = (Button) bindings[6];
        this.changePasswordLoading = (ProgressBar) bindings[7];
        this.confirmNewPasswordInput = (TextInputEditText) bindings[4];
        this.currentPasswordInput = (TextInputEditText) bindings[2];
        this.forgotPasswordButton = (Button) bindings[5];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.newPasswordInput = (TextInputEditText) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Schedules the first rebind, so hasPendingBindings is true right after construction.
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
        // The variable is ignored, whatever its id or value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so returning false never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Resetting to 0 here is what lets hasPendingBindings report false after a pass.
            this.dirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.BraroZo.BraroZo.R.id.current_password_input, 2);
        sViewsWithIds.put(com.BraroZo.BraroZo.R.id.new_password_input, 3);
        sViewsWithIds.put(com.BraroZo.BraroZo.R.id.confirm_new_password_input, 4);
        sViewsWithIds.put(com.BraroZo.BraroZo.R.id.forgot_password_button, 5);
        sViewsWithIds.put(com.BraroZo.BraroZo.R.id.change_password_button, 6);
        // Slot 7 is the highest index, one below the count of 8 passed to mapBindings.
        sViewsWithIds.put(com.BraroZo.BraroZo.R.id.change_password_button_loading, 7);
    }
}
