/*
 * Binds an item layout whose LinearLayout root holds a RoundedFrameLayout, an ImageView and a
 * TextView. Those three child views are handed to the HomeDiscoverySmallCarouselItemBinding
 * superclass constructor, and this class keeps only the root itself. Its own methods track a
 * single pending-rebind bit and set no view values.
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
import com.brarozo.toolkit.view.RoundedFrameLayout;

public class ImageTitleItemBinding extends HomeDiscoverySmallCarouselItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.click_container, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    private final LinearLayout rootLayout;
    // status bit flag
    private long mDirtyFlags = -1L;

    public ImageTitleItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings runs inside the this(...) call because the superclass constructor needs the
        // mapped views as arguments, and Java allows no statement before that call; four slots
        // cover the root and ids 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ImageTitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 reaches the superclass as the rounded container, slot 2 as the image and slot 3
        // as the title, in the order of the table above.
        super(bindingComponent, root, 0
            , (RoundedFrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
