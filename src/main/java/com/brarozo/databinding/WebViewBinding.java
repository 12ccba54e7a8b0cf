/*
 * Gives typed access to a screen with a toolbar, a web view and a loading bar inside a private
 * root layout. Instances are built from an already inflated root. The constructor maps four slots
 * into the fields, and a lock-guarded dirty flag is set by invalidateAll and cleared by
 * executeBindings. No variables exist, so the web view content is never set here.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.pushwoosh.R;

  public class WebViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ProgressBar loading;
    private final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final WebView webView;
    private long dirtyFlags = -1L;

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, then toolbar 1, web_view 2 and loading 3, matching the casts
        // below.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.loading = (ProgressBar) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag so setRootTag can record the binding on the root.
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.webView = (WebView) bindings[2];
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
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable is dropped, so no view changes.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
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
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.BraroZo.BraroZo.R.id.web_view, 2);
        // Slot 3 is the highest index, one below the count of 4 used in the constructor.
        sViewsWithIds.put(com.BraroZo.BraroZo.R.id.loading, 3);
    }
}
