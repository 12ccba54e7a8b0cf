/*
 * Binds the checkout screen's layout to typed view fields. The constructor has the data-binding
 * base class map a 26-slot view array from the root. The static viewsWithIds table puts each
 * id-bearing view at a fixed index, and each slot is then cast into a public final field. There
 * are no binding variables or observed fields, so the dirty flag only marks the binding stale
 * after construction and is cleared by the next executeBindings pass. The static initializer fills
 * the table at class load, before any instance can be built.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pushwoosh.R;

public class CheckoutBinding extends ViewDataBinding {
    /**
     * The layout has no included layouts, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root layout,
     * which has no entry here.
     */
    private static final SparseIntArray viewsWithIds;
    public final TextView addressDistrict;
    public final TextView addressName;
    public final LinearLayout cashContainer;
    public final View cashDivider;
    public final RadioButton cashRadioButton;
    public final TextView creditCardChoose;
    public final TextView creditCardFlag;
    public final ImageView creditCardFlagImage;
    public final LinearLayout creditCardInfoLinear;
    public final TextView creditCardInsert;
    public final RelativeLayout creditCardInsertLayout;
    public final TextView creditCardNumberMasked;
    public final RadioButton creditCardRadioButton;
    public final ImageView editAddress;
    public final ImageView editCreditCard;
    public final FrameLayout loading;
    public final TextView orderTotal;
    public final Button placeOrderButton;
    public final CheckBox socialNumberCheckbox;
    public final LinearLayout socialNumberInsertLinear;
    public final TextView socialNumberValue;
    public final Toolbar toolbar;
    public final LinearLayout voucherInsertLinear;
    public final ImageView voucherRemoveButton;
    public final TextView voucherValue;
    /**
     * A nonzero value means a rebind is pending: invalidateAll sets it to 1 and executeBindings
     * resets it to 0, always while holding this object's lock.
     */
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    public CheckoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that no local fields are observed, which matches
        // onFieldChange returning false unconditionally.
        super(bindingComponent, root, 0);
        // All bits are set here until invalidateAll below replaces the value with 1.
        this.dirtyFlags = -1;
        // 26 slots hold the root at index 0 plus the 25 ids in viewsWithIds; for example,
        // place_order_button is registered as 25, so its Button lands in bindings[25] and becomes
        // placeOrderButton.
        Object[] bindings = mapBindings(bindingComponent, root, 26, includes, viewsWithIds);
        this.addressDistrict = (TextView) bindings[3];
        this.addressName = (TextView) bindings[2];
        this.cashContainer = (LinearLayout) bindings[16];
        this.cashDivider = (View) bindings[15];
        this.cashRadioButton = (RadioButton) bindings[17];
        this.creditCardChoose = (TextView) bindings[10];
        this.creditCardFlag = (TextView) bindings[12];
        this.creditCardFlagImage = (ImageView) bindings[8];
        this.creditCardInfoLinear = (LinearLayout) bindings[11];
        this.creditCardInsert = (TextView) bindings[9];
        this.creditCardInsertLayout = (RelativeLayout) bindings[6];
        this.creditCardNumberMasked = (TextView) bindings[13];
        this.creditCardRadioButton = (RadioButton) bindings[7];
        this.editAddress = (ImageView) bindings[4];
        this.editCreditCard = (ImageView) bindings[14];
        this.loading = (FrameLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared once mapping is done; setRootTag below then records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        this.orderTotal = (TextView) bindings[24];
        this.placeOrderButton = (Button) bindings[25];
        this.socialNumberCheckbox = (CheckBox) bindings[22];
        this.socialNumberInsertLinear = (LinearLayout) bindings[21];
        this.socialNumberValue = (TextView) bindings[23];
        this.toolbar = (Toolbar) bindings[1];
        this.voucherInsertLinear = (LinearLayout) bindings[18];
        this.voucherRemoveButton = (ImageView) bindings[20];
        this.voucherValue = (TextView) bindings[19];
        setRootTag(root);
        // Marks the new binding dirty and schedules a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 1;
        }
        // Schedules the binding pass through the base class after the flag has been set under the
        // lock.
        requestRebind();
    }

    /**
     * Returns true from construction or any invalidateAll call until the next executeBindings
     * zeroes the flags.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Reports every variable id as accepted but stores nothing, because this class holds no
     * variable fields.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No observable fields are registered, so no field change is handled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            // The flags are read and zeroed under the lock; there are no expressions to evaluate,
            // so zeroing them is the whole pass.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        // Each index here must match the cast applied to bindings[index] in the constructor; if
        // one number changes without the other, a view is cast to the wrong type.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.address_name, 2);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.address_district, 3);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.edit_address, 4);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.loading, 5);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.credit_card_insert_layout, 6);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.credit_card_radio_button, 7);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.credit_card_flag_image, 8);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.credit_card_insert, 9);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.credit_card_choose, 10);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.credit_card_info_linear, 11);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.credit_card_flag, 12);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.credit_card_number_masked, 13);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.edit_credit_card, 14);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.cash_divider, 15);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.cash_container, 16);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.cash_radio_button, 17);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.voucher_insert_linear, 18);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.voucher_value, 19);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.voucher_remove_button, 20);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.social_number_insert_linear, 21);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.social_number_checkbox, 22);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.social_number_value, 23);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.order_total, 24);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.place_order_button, 25);
    }
}
