/*
 * Small carousel item variant whose root is a CustomPercentageFrameLayout. The public constructor
 * maps four slots and hands them to the private constructor. That constructor gives the frame,
 * image and title views to the base class, keeps the root in clickContainer and requests the first
 * rebind. No values are bound, and executeBindings only clears the dirty flag.
 */
package com.brarozo.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;
import com.brarozo.toolkit.view.CustomPercentageFrameLayout;
import com.brarozo.toolkit.view.RoundedFrameLayout;

public class HomeDiscoverySmallCarouselItemPercentageBinding extends HomeDiscoverySmallCarouselItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0, the root. The view with the click_container id is a different one and becomes frame.
     */
    private final CustomPercentageFrameLayout clickContainer;
    private long dirtyFlags;

    public HomeDiscoverySmallCarouselItemPercentageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Java allows no statement before this(...), so the four-slot mapBindings call runs in the
        // argument list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds = new SparseIntArray();

        // Slots: root 0, click_container 1, image 2, title 3. The array size of 4 covers index 3.
        sViewsWithIds.put(R.id.click_container, 1);
        sViewsWithIds.put(com.facebook.R.id.image, 2);
        sViewsWithIds.put(com.facebook.R.id.title, 3);
    }

    private HomeDiscoverySmallCarouselItemPercentageBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 3 are passed in the base order frame, image, title.
        super(bindingComponent, root, 0, (RoundedFrameLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);

        this.dirtyFlags = -1L;

        this.clickContainer = (CustomPercentageFrameLayout) bindings[0];
        this.clickContainer.setTag(null);

        this.setRootTag(root);
        // Sets the flag from -1 to 1 and requests a rebind once the root tag is stored.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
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
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clears the flag under the lock. No view changes because nothing is bound.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id, returns true and stores nothing.
        return true;
    }
}
