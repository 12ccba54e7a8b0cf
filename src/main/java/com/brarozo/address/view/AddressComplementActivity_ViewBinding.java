/*
 * Fills the AddressComplementActivity view fields by id from a root view and later clears them.
 * The constructor looks each view up and checks its type, failing when an id is missing or the
 * view is of another class; unbind sets the fields to null so the activity no longer references
 * those views.
 */
package com.brarozo.address.view;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.BraroZo.BraroZo.R;

public class AddressComplementActivity_ViewBinding implements Unbinder {
  private AddressComplementActivity target;

  public AddressComplementActivity_ViewBinding(AddressComplementActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the view is missing or has
    // another type.
    target.addressStreet = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.address_complement_street, "field 'addressStreet'", TextView.class);
    target.addressDistrict = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.address_complement_district, "field 'addressDistrict'", TextView.class);
    target.addressComplement = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.address_complement_input, "field 'addressComplement'", TextInputEditText.class);
    target.complementCheckbox = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.address_complement_checkbox, "field 'complementCheckbox'", CheckBox.class);
    target.paymentButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.address_complement_payment_button, "field 'paymentButton'", Button.class);
  }

  @Override
  public void unbind() {
    AddressComplementActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressStreet = null;
    target.addressDistrict = null;
    target.addressComplement = null;
    target.complementCheckbox = null;
    target.paymentButton = null;
  }
}
