/*
 * Gives typed access to a restaurant search result row: an image, a name, details, a free-delivery
 * label and a distance inside an info container. The root is a public ForegroundLinearLayout. The
 * static inflate methods create the row from its layout, the static table maps six ids to slots,
 * and the constructor casts the seven-slot array into the fields. A dirty flag guarded by the
 * instance lock records whether a rebind is pending. No variables exist, so a pass only clears it.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.internal.ForegroundLinearLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;

  public class SearchItemRestaurantBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView details;
    public final TextView distance;
    public final TextView freeDelivery;
    public final ImageView image;
    public final LinearLayout infoContainer;
    public final TextView name;
    public final ForegroundLinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public SearchItemRestaurantBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0, then info_container 1, image 2, name 3, details 4,
        // free_delivery 5 and distance 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (ForegroundLinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag records the binding on the root.
        this.rootLayout.setTag(null);
        this.details = (TextView) bindings[4];
        // Distance is at slot 6 and free delivery at slot 5, following the table rather than the
        // field order.
        this.distance = (TextView) bindings[6];
        this.freeDelivery = (TextView) bindings[5];
        this.image = (ImageView) bindings[2];
        this.infoContainer = (LinearLayout) bindings[1];
        this.name = (TextView) bindings[3];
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
        // The variable is not stored, so no field of the row changes.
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
            this.dirtyFlags = 0L;
        }
    }

    public static SearchItemRestaurantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SearchItemRestaurantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast depends on search_item_restaurant mapping to this binding class.
        return (SearchItemRestaurantBinding) DataBindingUtil.inflate(inflater, R.layout.search_item_restaurant, root, attachToRoot, bindingComponent);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_container, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.details, 4);
        sViewsWithIds.put(R.id.free_delivery, 5);
        // Slot 6 is the highest index, one below the count of 7 used in the constructor.
        sViewsWithIds.put(R.id.distance, 6);
    }
}
