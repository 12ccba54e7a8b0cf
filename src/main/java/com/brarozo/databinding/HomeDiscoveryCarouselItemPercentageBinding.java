/*
 * Carousel item variant whose root view is a CustomPercentageFrameLayout, kept in the
 * clickContainer field. The public constructor maps the view tree into five slots and hands them
 * to the private constructor. That constructor passes the frame, description, image and title
 * views to the shared base class and then requests the first rebind. No values are bound, and
 * executeBindings only resets the dirty flag.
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

public class HomeDiscoveryCarouselItemPercentageBinding extends HomeDiscoveryCarouselItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0, the root view. The view mapped from the click_container id is a different view and
     * goes to frame.
     */
    private final CustomPercentageFrameLayout clickContainer;
    private long dirtyFlags;

    public HomeDiscoveryCarouselItemPercentageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Java allows no statement before this(...), so mapBindings runs inside the argument list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds = new SparseIntArray();

        // Slots: root 0, click_container 1, image 2, title 3, description 4. These match the array
        // size of 5.
        sViewsWithIds.put(R.id.click_container, 1);
        sViewsWithIds.put(com.facebook.R.id.image, 2);
        sViewsWithIds.put(com.facebook.R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
    }

    private HomeDiscoveryCarouselItemPercentageBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor order is frame, description, image, title, so slot 4 is passed
        // before slots 2 and 3.
        super(bindingComponent, root, 0, (RoundedFrameLayout) bindings[1], (TextView) bindings[4], (ImageView) bindings[2], (TextView) bindings[3]);

        this.dirtyFlags = -1L;

        this.clickContainer = (CustomPercentageFrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root before setRootTag stores this
        // binding.
        this.clickContainer.setTag(null);

        this.setRootTag(root);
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
            // Reads and zeroes the flag under the lock. No view is updated because no variables
            // exist.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
