/*
 * Binds a layout with a LinearLayout root and one button, exposing the button as okButton;
 * ItemMenuDialogFragmentBinding holds one as its general-error include. Construction maps the
 * views and then marks the binding dirty. executeBindings only clears that mark, so no view value
 * is ever set here.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.BraroZo.BraroZo.R;

public class ClosedAlertBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps R.id.ok_button to slot 1 of the array mapBindings fills; slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final Button okButton;
    /**
     * -1 sets every bit, so hasPendingBindings is true even before the constructor's invalidateAll
     * replaces it with 1.
     */
    private long dirtyFlags = -1;
    private final LinearLayout container;

    static {
        viewsWithIds.put(R.id.ok_button, 1);
    }

    public ClosedAlertBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.okButton = (Button) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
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
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
