/*
 * Binds the order-details header layout and provides static inflate helpers that create it through
 * DataBindingUtil. The constructor maps a 16-slot view array through viewsWithIds, with the root
 * at slot 0 and fifteen id-bearing views at 1–15. Each slot is cast into a typed field covering
 * restaurant and order text, an evaluation radio group with three choices, evaluation status
 * views, a cancelled container and delivery address text. The dirty flag is set at construction
 * and cleared by executeBindings, and there are no variables to evaluate.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;

public class OrderDetailsHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to array slots; each slot number must agree with the cast used for
     * bindings[slot] in the constructor.
     */
    private static final SparseIntArray viewsWithIds;
    public final TextView deliveryDistrict;
    public final TextView deliveryStreet;
    public final TextView evaluationError;
    public final ImageView evaluationImage;
    public final LinearLayout evaluationLinear;
    public final ProgressBar evaluationLoading;
    public final LinearLayout orderCancelledContainer;
    public final TextView orderDate;
    public final RadioButton orderEvaluationBadRadio;
    public final RadioButton orderEvaluationLovedRadio;
    public final RadioButton orderEvaluationNeutralRadio;
    public final RadioGroup orderEvaluationRadiogroup;
    public final LinearLayout pendingEvaluationLinear;
    public final TextView restaurantDistrict;
    public final TextView restaurantName;
    /**
     * Guarded by this object's lock: it is 1 after invalidateAll and 0 after executeBindings.
     */
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    public OrderDetailsHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // 16 slots; for example, R.id.evaluation_loading is registered as 11, so bindings[11] is
        // cast to ProgressBar and becomes evaluationLoading.
        Object[] bindings = mapBindings(bindingComponent, root, 16, includes, viewsWithIds);
        this.deliveryDistrict = (TextView) bindings[15];
        this.deliveryStreet = (TextView) bindings[14];
        this.evaluationError = (TextView) bindings[12];
        this.evaluationImage = (ImageView) bindings[10];
        this.evaluationLinear = (LinearLayout) bindings[9];
        this.evaluationLoading = (ProgressBar) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root tag is cleared after mapping, and setRootTag below stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        this.orderCancelledContainer = (LinearLayout) bindings[13];
        this.orderDate = (TextView) bindings[3];
        this.orderEvaluationBadRadio = (RadioButton) bindings[8];
        this.orderEvaluationLovedRadio = (RadioButton) bindings[6];
        this.orderEvaluationNeutralRadio = (RadioButton) bindings[7];
        this.orderEvaluationRadiogroup = (RadioGroup) bindings[5];
        this.pendingEvaluationLinear = (LinearLayout) bindings[4];
        this.restaurantDistrict = (TextView) bindings[2];
        this.restaurantName = (TextView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a newly built header reports pending
        // bindings.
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
        // Any variable id is accepted and nothing is stored, because no variable fields exist
        // here.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes are never handled.
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            // The flags are zeroed under the lock; no view values are set in this pass.
            this.dirtyFlags = 0;
        }
    }

    /**
     * Passes DataBindingUtil's default component, which is whatever was set as the default and may
     * be null.
     */
    public static OrderDetailsHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderDetailsHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates R.layout.order_details_header under root (added to it when attachToRoot is
        // true) and casts the binding the library created for that layout.
        return (OrderDetailsHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.order_details_header, root, attachToRoot, bindingComponent);
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.restaurant_name, 1);
        viewsWithIds.put(R.id.restaurant_district, 2);
        viewsWithIds.put(R.id.order_date, 3);
        viewsWithIds.put(R.id.pending_evaluation_linear, 4);
        viewsWithIds.put(R.id.order_evaluation_radiogroup, 5);
        viewsWithIds.put(R.id.order_evaluation_loved_radio, 6);
        viewsWithIds.put(R.id.order_evaluation_neutral_radio, 7);
        viewsWithIds.put(R.id.order_evaluation_bad_radio, 8);
        viewsWithIds.put(R.id.evaluation_linear, 9);
        viewsWithIds.put(R.id.evaluation_image, 10);
        viewsWithIds.put(R.id.evaluation_loading, 11);
        viewsWithIds.put(R.id.evaluation_error, 12);
        viewsWithIds.put(R.id.order_cancelled_container, 13);
        viewsWithIds.put(R.id.delivery_street, 14);
        viewsWithIds.put(R.id.delivery_district, 15);
    }
}
