/*
 * Exposes the title and message TextViews of a LinearLayout-rooted layout; the id table places
 * them in slots 1 and 2, so three slots are mapped in all. Bindings are never computed here: the
 * pending flag is the only state, set by invalidateAll and cleared by executeBindings.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;

public class MessageTitleItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Title goes to slot 1 and message to slot 2; the constructor reads the same indices, so
        // both places must change together.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(br.com.miretec.logger.R.id.message, 2);
    }
    // views
    public final TextView message;
    private final LinearLayout mboundView0;
    public final TextView title;
    // status bit flag
    private long mDirtyFlags = -1L;

    public MessageTitleItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero is passed as the local field count because no observable fields are tracked.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message = (TextView) bindings[2];
        this.title = (TextView) bindings[1];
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
        // Any nonzero flag counts as pending; reading it under the lock keeps it consistent with
        // executeBindings clearing it.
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
