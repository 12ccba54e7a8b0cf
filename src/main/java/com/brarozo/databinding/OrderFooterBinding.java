/*
 * Binds the order footer layout, which shows subtotal, delivery fee with its loading indicator,
 * credit, total and payment views, and provides static inflate helpers for R.layout.order_footer.
 * The constructor maps a 9-slot array through viewsWithIds and casts each slot to its field.
 * dirtyFlags is the only state: invalidateAll sets it and executeBindings clears it.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;

public class OrderFooterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Holds slots 1–8 for the id-bearing views; slot 0 is the root LinearLayout.
     */
    private static final SparseIntArray viewsWithIds;
    public final TextView credit;
    public final LinearLayout creditContainer;
    public final TextView deliveryFee;
    public final ProgressBar deliveryFeeLoading;
    public final TextView payment;
    public final LinearLayout paymentContainer;
    public final TextView subtotal;
    public final TextView total;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    public OrderFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // 9 slots; for example, R.id.delivery_fee_loading is 3, so bindings[3] becomes the
        // ProgressBar deliveryFeeLoading, while R.id.delivery_fee at 2 becomes the TextView
        // deliveryFee.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.credit = (TextView) bindings[5];
        this.creditContainer = (LinearLayout) bindings[4];
        this.deliveryFee = (TextView) bindings[2];
        this.deliveryFeeLoading = (ProgressBar) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root tag is cleared after mapping so that setRootTag can attach this binding to the
        // root.
        this.rootLayout.setTag(null);
        this.payment = (TextView) bindings[8];
        this.paymentContainer = (LinearLayout) bindings[7];
        this.subtotal = (TextView) bindings[1];
        this.total = (TextView) bindings[6];
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests a rebind; hasPendingBindings stays true until
        // executeBindings zeroes it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it; the class has no variable fields.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            // Zeroing the flags is all this pass does; no view values are written.
            this.dirtyFlags = 0;
        }
    }

    /**
     * Delegates to the four-argument overload with the default DataBindingComponent.
     */
    public static OrderFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Returns the binding created for R.layout.order_footer; when attachToRoot is true, the
        // inflated view is also added to root.
        return (OrderFooterBinding) DataBindingUtil.inflate(inflater, R.layout.order_footer, root, attachToRoot, bindingComponent);
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.subtotal, 1);
        viewsWithIds.put(R.id.delivery_fee, 2);
        viewsWithIds.put(R.id.delivery_fee_loading, 3);
        viewsWithIds.put(R.id.credit_container, 4);
        viewsWithIds.put(R.id.credit, 5);
        viewsWithIds.put(R.id.total, 6);
        viewsWithIds.put(R.id.payment_container, 7);
        viewsWithIds.put(R.id.payment, 8);
    }
}
