/*
 * Gives typed access to a loading-state layout that holds one progress bar inside a private root
 * layout. Instances are built from an already inflated root. The constructor maps two slots, and a
 * lock-guarded dirty flag tracks whether a rebind is pending. Since nothing is bound,
 * executeBindings only clears the flag.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.BraroZo.BraroZo.R;

  public class LoadingStateBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ProgressBar loading;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public LoadingStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the loading progress bar at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.loading = (ProgressBar) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first rebind.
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
                // Non-zero means a rebind has been requested but has not yet run.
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

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must match the cast of bindings[1] in the constructor.
        sViewsWithIds.put(R.id.loading, 1);
    }
}
