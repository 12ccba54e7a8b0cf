/*
 * Carousel item variant whose root view is a LinearLayout. The public constructor maps the view
 * tree into a five-slot array and hands it to the private constructor. That constructor passes
 * four slots to the base class as its public views, keeps the root and requests the first rebind.
 * Nothing is bound to the views, and executeBindings only clears the dirty flag.
 */
package com.brarozo.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;
import com.brarozo.toolkit.view.RoundedFrameLayout;

public class HomeDiscoveryCarouselItemLinearBinding extends HomeDiscoveryCarouselItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public HomeDiscoveryCarouselItemLinearBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings has to run inside the this(...) argument list because Java allows no
        // statement before a constructor call, so the array reaches the private constructor as an
        // argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds = new SparseIntArray();

        // Slot layout: root 0, click_container 1, image 2, title 3, description 4. The count of 5
        // passed to mapBindings covers all five.
        sViewsWithIds.put(R.id.click_container, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
    }

    private HomeDiscoveryCarouselItemLinearBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 comes before slot 2 because the base constructor takes frame, description, image,
        // title. The view with the click_container id becomes frame.
        super(bindingComponent, root, 0, (RoundedFrameLayout) bindings[1], (TextView) bindings[4], (ImageView) bindings[2], (TextView) bindings[3]);

        this.dirtyFlags = -1L;

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.setRootTag(root);
        // Replaces the starting value of -1 with 1 and requests a rebind once the root tag is in
        // place.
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
            // True from construction until the first executeBindings call, and again after each
            // invalidateAll.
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
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for every variable id.
        return true;
    }
}
