/*
 * Binds a rating step layout with a LinearLayout root, exposing the restaurant name, an
 * NpsRatingBar and a rate button as typed fields. Construction maps the views and marks the
 * binding dirty. executeBindings then just clears the mark, so the bar's value and the button's
 * handling are left to callers.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;
import com.brarozo.order.view.NpsRatingBar;

public class NpsRatingStepBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids map to slots 1 to 3 of a four-slot array; slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final NpsRatingBar npsRatingBar;
    public final Button rateButton;
    public final TextView restaurantName;
    private long dirtyFlags = -1;
    private final LinearLayout root;

    static {
        viewsWithIds.put(R.id.restaurant_name, 1);
        viewsWithIds.put(R.id.nps_rating_bar, 2);
        viewsWithIds.put(R.id.rate_button, 3);
    }

    public NpsRatingStepBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        // The parameter named root hides the field, so this.root is the slot-0 LinearLayout, while
        // setRootTag below gets the passed-in view.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.npsRatingBar = (NpsRatingBar) bindings[2];
        this.rateButton = (Button) bindings[3];
        this.restaurantName = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
