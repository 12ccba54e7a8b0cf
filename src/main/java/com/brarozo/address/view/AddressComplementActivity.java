/*
 * Shows the street and district of an Address passed in through the launching Intent, lets the
 * user type a complement or tick a checkbox instead, and hands both to an AddressEditPresenter.
 * The presenter is built from that Intent extra and calls back through showAddress, the two
 * message methods and finishWithResult. The result Intent carries the updated Address under the
 * same key used to launch the screen.
 */
package com.brarozo.address.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.BraroZo.BraroZo.R;
import com.brarozo.address.data.Address;
import com.brarozo.address.presenter.AddressEditPresenter;
import com.brarozo.core.di2.AppInjector;
import com.brarozo.core.view.PresenterActivity;

public class AddressComplementActivity extends PresenterActivity implements AddressComplementView {

  /**
   * Key shared by createIntent, the read in buildPresenter and the result Intent in
   * finishWithResult.
   */
  private static final String EXTRA_ADDRESS = "EXTRA_ADDRESS";

  @BindView(R.id.address_complement_street) protected TextView addressStreet;
  @BindView(R.id.address_complement_district) protected TextView addressDistrict;
  @BindView(R.id.address_complement_input) protected TextInputEditText addressComplement;
  @BindView(R.id.address_complement_checkbox) protected CheckBox complementCheckbox;
  @BindView(R.id.address_complement_payment_button) protected Button paymentButton;

  public static Intent createIntent(Context context, Address address) {
    Intent intent = new Intent(context, AddressComplementActivity.class);
    intent.putExtra(EXTRA_ADDRESS, address);
    return intent;
  }

  @Override
  protected AddressEditPresenter buildPresenter(AppInjector injector) {
    // Reads the Address stored by createIntent; if the activity was started without it, the
    // presenter receives null.
    Address address = getIntent().getParcelableExtra(EXTRA_ADDRESS);
    return injector.injectAddressEdit(AddressEditPresenter.create(this, address));
  }

  @Override
  protected void onCreateView(Bundle savedInstanceState) {
    super.onCreateView(savedInstanceState);
    // The layout must be set before ButterKnife.bind, which looks the bound views up in it, and
    // the listeners below need those fields already filled.
    setContentView(R.layout.address_complement_activity);
    ButterKnife.bind(this);
    setBackButtonEnabled(true);

    paymentButton.setOnClickListener(new ConfirmClickListener());
    complementCheckbox.setOnCheckedChangeListener(new CheckedChangeListener());
  }

  @Override
  public void showAddress(String street, String district) {
    addressStreet.setText(street);
    addressDistrict.setText(district);
  }

  @Override
  public void finishWithResult(Address address) {
    Intent intent = new Intent();
    intent.putExtra(EXTRA_ADDRESS, address);
    // The caller receives RESULT_OK with the Address under EXTRA_ADDRESS, then this screen closes.
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  public void showMessage(String message) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
  }

  @Override
  public void showMessageRes(int messageRes) {
    Toast.makeText(this, getString(messageRes), Toast.LENGTH_LONG).show();
  }

  /**
   * Sends the typed complement and the checkbox state to the presenter; the text is sent even when
   * the checkbox has disabled the input.
   */
  private class ConfirmClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
      ((AddressEditPresenter) presenter).saveComplement(addressComplement.getText().toString(), complementCheckbox.isChecked());
    }
  }

  private class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener{

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
        boolean isChecked) {
      // Ticking the checkbox disables the complement field and unticking enables it again; any
      // typed text stays in place.
      addressComplement.setEnabled(!isChecked);
    }

  }
}
