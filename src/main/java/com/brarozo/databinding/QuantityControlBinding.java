/*
 * Gives typed access to a quantity control: a decrement icon, a quantity text and an increment
 * icon inside a private root layout. Instances are built from an already inflated root. The
 * constructor maps four slots into the fields, and a dirty flag guarded by the instance lock is
 * set by invalidateAll and cleared by executeBindings.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;

  public class QuantityControlBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView decrementButton;
    public final ImageView incrementButton;
    public final TextView quantity;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public QuantityControlBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: decrement at 1, quantity at 2, increment at 3 and the root at 0, matching
        // the indexes in the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.decrementButton = (ImageView) bindings[1];
        this.incrementButton = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag so that setRootTag can attach this binding.
        this.rootLayout.setTag(null);
        // executeBindings writes no text here, so the shown quantity is whatever the layout or a
        // caller sets.
        this.quantity = (TextView) bindings[2];
        setRootTag(root);
        // Schedules the first rebind with the flag set to 1.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flag is the only effect of a pass.
            this.dirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.decrement_button, 1);
        sViewsWithIds.put(R.id.quantity, 2);
        sViewsWithIds.put(R.id.increment_button, 3);
    }
}
