/*
 * Binds the unique carousel item layout: a LinearLayout root with frame, image, title and
 * description views. Unlike the other item bindings, it extends ViewDataBinding directly and
 * declares the four views itself instead of inheriting them. The constructor fills every field
 * from one five-slot mapBindings array and then marks the binding dirty. The static inflate
 * methods create it through DataBindingUtil, and no data is ever bound to the views.
 */
package com.brarozo.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;
import com.brarozo.toolkit.view.RoundedFrameLayout;

public class HomeDiscoveryCarouselItemUniqueBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 1 to 4. Slot 0 is the root, found by its tag and not by an id.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 1, the view with the click_container id, cast to RoundedFrameLayout.
     */
    public final RoundedFrameLayout frame;
    public final TextView description;
    public final ImageView image;
    private final LinearLayout rootLayout;
    public final TextView title;
    private long dirtyFlags;

    public HomeDiscoveryCarouselItemUniqueBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Holds -1 until invalidateAll at the end sets it to 1.
        this.dirtyFlags = -1L;

        // One tree walk with five slots: root 0, click_container 1, image 2, title 3, description
        // 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.frame = (RoundedFrameLayout) bindings[1];

        this.description = (TextView) bindings[4];
        this.image = (ImageView) bindings[2];

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root tag that mapBindings read, before setRootTag stores this binding on the
        // root view.
        this.rootLayout.setTag(null);

        this.title = (TextView) bindings[3];

        this.setRootTag(root);
        // Comes after every field assignment, so the requested rebind never sees an unset view.
        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.click_container, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules executeBindings for later; hasPendingBindings reports true until it runs.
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
            // The copied flag is not used further; the call only marks the binding clean.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (the local field count is 0), so nothing is reported as
        // changed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static HomeDiscoveryCarouselItemUniqueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static HomeDiscoveryCarouselItemUniqueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the unique item layout and casts the binding that DataBindingUtil returns for
        // it.
        return (HomeDiscoveryCarouselItemUniqueBinding) android.databinding.DataBindingUtil.inflate(inflater, com.BraroZo.BraroZo.R.layout.home_discovery_carousel_item_unique, root, attachToRoot, bindingComponent);
    }
}
