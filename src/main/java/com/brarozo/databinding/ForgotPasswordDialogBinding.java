/*
 * Gives typed access to the views of a password-reset dialog inside a FrameLayout root. One group
 * holds an error message, an email input, a cancel button and a confirm button. There is also a
 * loading view, and a success group with an OK button. The constructor collects all nine views in
 * one mapping walk, and inflate builds them from forgot_password_dialog_fragment. This class sets
 * no visibility or text, so callers switch between the groups themselves.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;

public class ForgotPasswordDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final Button cancelButton;
    public final Button confirmButton;
    public final LinearLayout content;
    public final TextInputEditText emailInput;
    public final TextView errorMessage;
    public final LinearLayout loadingView;
    /**
     * -1 makes a check before construction finishes report pending work.
     */
    private long mDirtyFlags = -1L;
    public final LinearLayout successContent;
    public final Button successOkButton;
    /**
     * Private, so callers reach the frame only through the binding's root view.
     */
    private final FrameLayout root;

    public ForgotPasswordDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 and eight ids at 1 to 8, following the static table.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cancelButton = (Button) bindings[4];
        this.confirmButton = (Button) bindings[5];
        this.content = (LinearLayout) bindings[1];
        this.emailInput = (TextInputEditText) bindings[3];
        this.errorMessage = (TextView) bindings[2];
        this.loadingView = (LinearLayout) bindings[6];
        this.root = (FrameLayout) bindings[0];
        // Drops the tag used only to find the root during mapping.
        this.root.setTag(null);
        this.successContent = (LinearLayout) bindings[7];
        this.successOkButton = (Button) bindings[8];
        // Uses the constructor parameter root, which hides the field; both refer to the view in
        // slot 0.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit; requestRebind below schedules the pass that clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means the first pass is still pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing the value.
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
            // The pass only resets the flags, because nothing in the dialog is bound.
            this.mDirtyFlags = 0;
        }
    }

    public static ForgotPasswordDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Defaults the component so simple callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ForgotPasswordDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout's name differs from this class's name, so the cast holds only if that layout
        // resolves to this binding.
        return (ForgotPasswordDialogBinding) DataBindingUtil.inflate(inflater, R.layout.forgot_password_dialog_fragment, root, attachToRoot, bindingComponent);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Content is slot 1, while loading is 6 and success_content is 7; these numbers must match
        // the casts in the constructor.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.error_message, 2);
        sViewsWithIds.put(R.id.email_input, 3);
        sViewsWithIds.put(R.id.cancel_button, 4);
        sViewsWithIds.put(R.id.confirm_button, 5);
        sViewsWithIds.put(R.id.loading, 6);
        sViewsWithIds.put(R.id.success_content, 7);
        sViewsWithIds.put(R.id.success_ok_button, 8);
    }
}
