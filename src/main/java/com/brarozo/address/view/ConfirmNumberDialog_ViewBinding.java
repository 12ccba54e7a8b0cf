/*
 * Fills the ConfirmNumberDialog view fields by id from the dialog's inflated view and clears them
 * on unbind. Each lookup checks the view's type and fails if the id is absent; note the ok id
 * feeds the confirm field.
 */
package com.brarozo.address.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.BraroZo.BraroZo.R;

public class ConfirmNumberDialog_ViewBinding implements Unbinder {
  private ConfirmNumberDialog target;

  public ConfirmNumberDialog_ViewBinding(ConfirmNumberDialog target, View source) {
    this.target = target;

    target.confirmNumberStreet = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.confirm_number_street, "field 'confirmNumberStreet'", TextView.class);
    target.confirmNumberDistrict = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.confirm_number_district, "field 'confirmNumberDistrict'", TextView.class);
    target.confirmNumberInput = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.confirm_number_input, "field 'confirmNumberInput'", EditText.class);
    target.cancel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
    target.confirm = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ok, "field 'confirm'", Button.class);
  }

  @Override
  public void unbind() {
    // Reading and nulling target first makes a repeated unbind throw; the field assignments below
    // then leave the fragment holding no references to the dialog's views.
    ConfirmNumberDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmNumberStreet = null;
    target.confirmNumberDistrict = null;
    target.confirmNumberInput = null;
    target.cancel = null;
    target.confirm = null;
  }
}
