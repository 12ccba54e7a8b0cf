/*
 * Dialog asking for a house number for a given street and district. newInstance stores street and
 * district in the fragment arguments, onCreate reads them back, and onCreateView shows them
 * capitalised and wires both buttons to the Listener. When a listener is set, neither button
 * closes the dialog itself: confirm passes the raw input text without checking it, and dismissing
 * is left to the listener.
 */
package com.brarozo.address.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.BraroZo.BraroZo.R;
import com.brarozo.toolkit.format.TextFormatter;

public class ConfirmNumberDialog extends DialogFragment {

  @BindView(R.id.confirm_number_street)
  protected TextView confirmNumberStreet;
  @BindView(R.id.confirm_number_district)
  protected TextView confirmNumberDistrict;
  @BindView(R.id.confirm_number_input)
  protected EditText confirmNumberInput;
  @BindView(R.id.cancel)
  protected Button cancel;
  @BindView(R.id.ok)
  protected Button confirm;

  private String street;
  private String district;
  private Listener listener;

  /**
   * The listener is held in a plain field, not in the arguments, so it is null after the fragment
   * is recreated by the system; the recreated dialog then only closes.
   */
  public static ConfirmNumberDialog newInstance(Listener listener, String street, String district) {
    ConfirmNumberDialog confirmNumberDialog = new ConfirmNumberDialog();
    // Set before the fragment is shown, so the dialog is built without a title and with the app
    // dialog theme.
    confirmNumberDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_Dialog);
    Bundle args = new Bundle();
    args.putString("EXTRA-STREET", street);
    // A null district is left out of the arguments; onCreate then falls back to an empty string,
    // so capitalizeWords is never handed null for the district.
    if (district != null) {
      args.putString("EXTRA-DISTRICT", district);
    }
    confirmNumberDialog.setArguments(args);

    confirmNumberDialog.setListener(listener);

    return confirmNumberDialog;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // These keys must match the ones written in newInstance.
    street = getArguments().getString("EXTRA-STREET");
    district = getArguments().getString("EXTRA-DISTRICT", "");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View baseView = inflater.inflate(R.layout.confirm_number_dialog, container, false);
    ButterKnife.bind(this, baseView);

    confirmNumberStreet.setText(TextFormatter.capitalizeWords(street));
    confirmNumberDistrict.setText(TextFormatter.capitalizeWords(district));

    confirm.setOnClickListener(new ConfirmClickListener());
    cancel.setOnClickListener(new CancelClickListener());

    return baseView;
  }

  @Override
  public void onStart() {
    super.onStart();

    Dialog dialog = getDialog();

    // getDialog is null when the fragment is not shown as a dialog, for example when it is
    // embedded in a layout; otherwise the soft keyboard is kept open so the number can be typed at
    // once.
    if (dialog != null) {
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
  }

  private void setListener(Listener listener) {
    this.listener = listener;
  }

  public interface Listener {

    void onConfirm(ConfirmNumberDialog dialog, String number);

    void onCancel(ConfirmNumberDialog dialog);

  }

  private class ConfirmClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
      if (listener == null) {
        dismiss();
        return;
      }
      // The text is passed as typed, possibly empty; the listener decides whether it is valid and
      // when to dismiss.
      listener.onConfirm(ConfirmNumberDialog.this, confirmNumberInput.getText().toString());
    }
  }

  private class CancelClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
      if (listener == null) {
        dismiss();
        return;
      }
      listener.onCancel(ConfirmNumberDialog.this);
    }
  }
}
