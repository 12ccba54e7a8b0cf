/*
 * Hosts the checkout screen that collects payment method, delivery address, voucher and tax number
 * before an order is placed. User input reaches the view only through listeners, which forward it
 * to the PaymentPresenter. The presenter calls back into the CheckoutView methods here, which
 * change visibility and text on the data-bound layout or open dialogs and other activities. Every
 * such method reads the binding through `!!`, so it needs onCreateView to have run first. Progress
 * dialog state is shared between showProgress and hideProgress.
 */
package com.brarozo.payment.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Toast

import br.com.miretec.ifoodsdk.toolkit.view.SafeAlertDialog
import br.com.miretec.ifoodsdk.toolkit.view.SafeProgressDialog

import com.BraroZo.BraroZo.R
import com.miretec.webservice.model.order.CreditCardOrder
import com.miretec.webservice.model.order.Order
import com.brarozo.core.di2.AppInjector
import com.brarozo.core.view.PresenterActivity
import com.brarozo.databinding.CheckoutBinding
import com.brarozo.address.data.Address
import com.brarozo.address.view.AddressComplementActivity
import com.brarozo.address.view.ChooseAddressDialogFragment
import com.brarozo.address.view.InsertAddressActivity
import com.brarozo.payment.presenter.PaymentPresenter
import com.brarozo.status.view.OrderStatusActivity
import com.brarozo.toolkit.format.DocumentValidator
import com.brarozo.toolkit.format.TextFormatter

import java.math.BigDecimal

class PaymentActivity : PresenterActivity<PaymentPresenter>(), ChooseAddressDialogFragment.ContainerActivity, CheckoutView {

    private var binding: CheckoutBinding? = null
    private var progressDialog: SafeProgressDialog? = null


    /**
     * The presenter comes from injectPresenter, so this activity and the injector share one
     * instance.
     */
    override fun buildPresenter(appInjector: AppInjector): PaymentPresenter {
        return injectPresenter(appInjector)
    }


    protected fun injectPresenter(activityComponent: AppInjector): PaymentPresenter {
        // The presenter is created with this activity as its view, then passed to the injector,
        // whose return value becomes the presenter.
        return activityComponent.injectPayment(PaymentPresenter.create(this))
    }


    override fun onCreateView(bundle: Bundle?) {
        super.onCreateView(bundle)
        // The layout is inflated and bound here; all later `binding!!` reads depend on this
        // assignment.
        binding = DataBindingUtil.setContentView<CheckoutBinding>(this, R.layout.payment_activity)
        setBackButtonEnabled(true)

        // Each listener only forwards to the presenter or toggles views; the presenter decides
        // what follows.
        binding?.creditCardInsert!!.setOnClickListener(CreditCardResetListener())
        binding?.creditCardChoose!!.setOnClickListener(CreditCardChooseListener())

        binding?.creditCardRadioButton!!.setOnCheckedChangeListener(CreditCardRadioListener())
        binding?.cashRadioButton!!.setOnCheckedChangeListener(CashRadioListener())

        binding?.placeOrderButton!!.setOnClickListener(VoucherDialogClickListener())
        binding?.editCreditCard!!.setOnClickListener(ClearSocialNumberListener())
        binding?.editAddress!!.setOnClickListener(AddressClickListener())

        binding?.voucherRemoveButton!!.setOnClickListener(VoucherRemoveListener())
        binding?.voucherInsertLinear!!.setOnClickListener(SocialNumberDialogListener())

        binding?.socialNumberInsertLinear!!.setOnClickListener(CreditCardInsertListener())
        binding?.socialNumberCheckbox!!.setOnCheckedChangeListener(SocialNumberCheckListener())

    }


    /**
     * Picks which payment sections show once loading ends. For example, card enabled and cash
     * disabled shows the card layout and hides both the cash container and the divider. The
     * divider appears only when both methods are enabled.
     */
    override fun setButtonsEnabled(creditCardEnabled: Boolean, cashEnabled: Boolean) {
        // The loading indicator is hidden in every branch, so this call also ends the state set by
        // showLoading.
        binding?.loading!!.visibility = View.GONE
        if (creditCardEnabled && cashEnabled) {
            binding?.creditCardInsertLayout!!.visibility = View.VISIBLE
            binding?.cashDivider!!.visibility = View.VISIBLE
            binding?.cashContainer!!.visibility = View.VISIBLE

        } else {
            binding?.cashDivider!!.visibility = View.GONE
            if (creditCardEnabled) {
                binding?.creditCardInsertLayout!!.visibility = View.VISIBLE
                binding?.cashContainer!!.visibility = View.GONE

            } else if (cashEnabled) {
                binding?.creditCardInsertLayout!!.visibility = View.GONE
                binding?.cashContainer!!.visibility = View.VISIBLE

            } else {
                binding?.creditCardInsertLayout!!.visibility = View.GONE
                binding?.cashContainer!!.visibility = View.GONE
            }
        }
    }


    /**
     * Shows the order total, formatted with the locale of the first restaurant order; an empty
     * restaurant order list throws here.
     */
    override fun showOrder(order: Order) {
        val totalOrderValue = order.totalOrderValue
        val locale = order.restaurantOrder[0].restaurant.locale
        binding?.orderTotal!!.setText(TextFormatter.formatCurrency(totalOrderValue.toDouble(), locale))
    }


    override fun showDeliveryAddress(addressName: String, addressDistrict: String) {
        binding?.addressName!!.setText(addressName)
        binding?.addressDistrict!!.setText(addressDistrict)
    }


    /**
     * Switches the card area to its filled state: card info visible, insert and choose actions
     * hidden but still taking space.
     */
    override fun showCreditCard(brand: String, lastFourDigits: String) {
        binding?.creditCardFlag!!.setText(brand)
        // Only the last four digits are passed in; the string resource supplies the masked layout
        // around them.
        binding?.creditCardNumberMasked!!.text = getString(R.string.payment_credit_card_mask, lastFourDigits)
        binding?.creditCardInfoLinear!!.visibility = View.VISIBLE
        binding?.creditCardInsert!!.visibility = View.INVISIBLE
        binding?.creditCardChoose!!.visibility = View.INVISIBLE
    }


    /**
     * Returns the card area to its empty state with only the insert action shown.
     */
    override fun hideCreditCard() {
        binding?.creditCardInfoLinear!!.visibility = View.INVISIBLE
        binding?.creditCardInsert!!.visibility = View.VISIBLE
        binding?.creditCardChoose!!.visibility = View.INVISIBLE
        // Unchecking fires CreditCardRadioListener with false, which does nothing, so this causes
        // no further presenter call.
        binding?.creditCardRadioButton!!.isChecked = false
    }


    /**
     * Third state of the card area: only the choose action stays visible, so the user can pick a
     * different card after the brand error.
     */
    override fun showInvalidCardBrand() {
        binding?.creditCardInfoLinear!!.visibility = View.INVISIBLE
        binding?.creditCardInsert!!.visibility = View.INVISIBLE
        binding?.creditCardChoose!!.visibility = View.VISIBLE

        val message = getString(R.string.payment_credit_card_invalid_brand)
        showErrorMessage(message)
    }

    override fun showCpf(cpf: String) {
        binding?.socialNumberValue!!.text = cpf
        binding?.socialNumberValue!!.visibility = View.VISIBLE
    }


    /**
     * Clearing the text as well as hiding keeps a stale number from showing if the view is made
     * visible again without showCpf.
     */
    override fun hideCpf() {
        binding?.socialNumberValue!!.text = ""
        binding?.socialNumberValue!!.visibility = View.GONE
    }

    /**
     * Together with CashRadioListener, keeps the two radio buttons exclusive by unchecking the
     * other one in code.
     */
    private inner class CreditCardRadioListener : CompoundButton.OnCheckedChangeListener {


        override fun onCheckedChanged(compoundButton: CompoundButton, checked: Boolean) {
            if (checked) {
                // Unchecking cash fires CashRadioListener with false, which returns at once, so
                // the pair never loops.
                binding!!.cashRadioButton.isChecked = false
                // No card chosen yet: start the card insertion flow
                if (presenter.getSelectedCard() == null) {
                    presenter.onInsertCreditCardClicked()
                }
            }
        }

    }

    private inner class CashRadioListener : CompoundButton.OnCheckedChangeListener {


        override fun onCheckedChanged(compoundButton: CompoundButton, checked: Boolean) {
            if (checked) {
                // Unchecking the card button fires CreditCardRadioListener with false, which does
                // not start the card flow.
                binding?.creditCardRadioButton!!.isChecked = false
            }
        }
    }

    /**
     * Starts card insertion on every tap, whether or not a card is already selected.
     */
    private inner class CreditCardResetListener : View.OnClickListener {


        override fun onClick(view: View) {
            presenter.onInsertCreditCardClicked()
        }

    }

    /**
     * Asks the presenter to open card management; the presenter answers through
     * showCreditCardPayment.
     */
    private inner class CreditCardChooseListener : View.OnClickListener {


        override fun onClick(view: View) {
            presenter.showCreditCardPayment()
        }

    }

    override fun showCreditCardPayment(creditCard: CreditCardOrder) {
        // Opens card management with the current card order, started for a result under request
        // code 201.
        startActivityForResult(CreditCardManagerActivity.createIntent(this, creditCard), 201)
    }


    override fun showChooseAddressDialog() {
        val dialog = ChooseAddressDialogFragment.newInstance()
        dialog.show(supportFragmentManager, ChooseAddressDialogFragment::class.java.simpleName)
    }


    override fun openInsertCard() {
        // Card insertion is started for a result under request code 202.
        startActivityForResult(CreditCardInsertActivity.newIntent(this), 202)
    }


    /**
     * Tapping the place-order button asks the presenter to confirm the selected card.
     */
    private inner class VoucherDialogClickListener : View.OnClickListener {


        override fun onClick(view: View) {
            presenter.confirmSelectedCard()
        }
    }


    /**
     * Builds the voucher dialog each time it is asked for; the code typed in goes to the presenter
     * only when non-empty.
     */
    override fun askVoucher() {

        val v = layoutInflater.inflate(R.layout.insert_voucher_dialog, null)
        val voucherEditText = v.findViewById(R.id.insert_voucher_input) as EditText

        val alertDialog = AlertDialog.Builder(this).setView(v)
                .setPositiveButton(getString(R.string.general_confirm)) { dialogInterface, i ->
                    if (voucherEditText.text != null && voucherEditText.text.toString().length != 0) {
                        // The text is sent as typed, with no trimming; a string of spaces counts
                        // as non-empty and is passed on.
                        presenter.applyCampaignCode(voucherEditText.text.toString())
                    } else {
                        val message = getString(R.string.insert_voucher_dialog_invalid_input)
                        // The positive button closes the dialog in either branch, so an empty
                        // entry means reopening the dialog to try again.
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                    }
                }
                .setNegativeButton(getString(R.string.general_cancel), VoucherCancelListener())
                .create()
        alertDialog.show()
        alertDialog.window!!.setSoftInputMode(5)
        val confirmButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // The positive button only exists after show(), which is why it is recolored after that
        // call.
        confirmButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))

    }

    private inner class VoucherCancelListener : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {

        }
    }


    /**
     * Same dialog pattern as askVoucher, but input must also pass the CPF or the CNPJ check before
     * it is saved.
     */
    override fun askCpf() {

        val v = layoutInflater.inflate(R.layout.insert_social_number_dialog, null)
        val socialNumberEditText = v.findViewById(R.id.insert_social_number_input) as EditText

        val alertDialog = AlertDialog.Builder(this).setView(v)
                .setPositiveButton(getString(R.string.general_confirm)) { dialogInterface, i ->
                    if (socialNumberEditText.text != null
                            && socialNumberEditText.text.toString().length != 0
                            && (DocumentValidator.isValidCpf(socialNumberEditText.text.toString()) || DocumentValidator.isValidCnpj(socialNumberEditText.text.toString()))) {
                        // The raw text is saved unchanged, so either document type reaches saveCpf
                        // in the form the user typed it.
                        presenter.saveCpf(socialNumberEditText.text.toString())
                    } else {
                        val message = getString(R.string.insert_social_number_dialog_invalid_input)
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                    }
                }
                .setNegativeButton(getString(R.string.general_cancel), SocialNumberCancelListener())
                .create()
        alertDialog.show()
        alertDialog.window!!.setSoftInputMode(5)
        val confirmButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        confirmButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
    }


    /**
     * Setting the checkbox in code fires SocialNumberCheckListener when the state actually
     * changes, which calls onCpfToggled on the presenter again.
     */
    override fun setCpfChecked(checked: Boolean) {
        binding?.socialNumberCheckbox!!.isChecked = checked
    }
    private class SocialNumberCancelListener : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {

        }
    }

    /**
     * Shows the voucher line only when the order has both a credit different from zero and a
     * campaign code; otherwise the line and its remove button are hidden.
     */
    override fun showVoucher(order: Order) {
        val locale = order.restaurantOrder[0].restaurant.locale
        val credit = order.credit
        val campaignCode = order.campaignCode
        // Kotlin `!=` calls BigDecimal.equals, which compares scale as well as value.
        if (credit != null && credit != BigDecimal.ZERO && campaignCode != null) {
            binding?.voucherRemoveButton!!.visibility = View.VISIBLE
            binding?.voucherValue!!.visibility = View.VISIBLE
            val voucherValue = TextFormatter.formatCurrency(credit.toDouble(), locale)
            // For example, a campaign code and a credit of 5 fill the resource with the code and
            // the credit formatted in the first restaurant's locale.
            binding?.voucherValue!!.text = getString(R.string.payment_voucher_value, campaignCode, voucherValue)
        } else {
            binding?.voucherValue!!.visibility = View.GONE
            binding?.voucherRemoveButton!!.visibility = View.INVISIBLE
        }
    }

    private inner class VoucherRemoveListener : View.OnClickListener {


        /**
         * The voucher views are hidden right away, before the presenter removes the code, so the
         * screen does not wait on that call.
         */
        override fun onClick(v: View) {
            binding?.voucherValue!!.visibility = View.GONE
            binding?.voucherRemoveButton!!.visibility = View.INVISIBLE
            presenter.removeCampaignCode()
        }
    }

    /**
     * Leaves checkout for the order status screen.
     */
    override fun openOrderStatus(order: Order) {
        val intent = OrderStatusActivity.createIntent(this, order)
        // With CLEAR_TOP and finish(), pressing back from order status does not return to this
        // checkout.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    private inner class AddressClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            presenter.showChooseAddressDialog()
        }

    }

    /**
     * Tapping the card edit action asks the presenter to show the card payment again.
     */
    private inner class ClearSocialNumberListener : View.OnClickListener {


        override fun onClick(view: View) {
            presenter.showCreditCardPaymentAgain()
        }

    }

    /**
     * Tapping the voucher insert area opens the voucher flow through the presenter.
     */
    private inner class SocialNumberDialogListener : View.OnClickListener {


        override fun onClick(v: View) {
            presenter.askVoucher()
        }
    }

    /**
     * Each change of the tax number checkbox, by tap or through setCpfChecked, is reported to the
     * presenter.
     */
    private inner class SocialNumberCheckListener : CompoundButton.OnCheckedChangeListener {


        override fun onCheckedChanged(compoundButton: CompoundButton, checked: Boolean) {
            presenter.onCpfToggled(checked)
        }
    }

    /**
     * Tapping the tax number insert area opens the tax number flow through the presenter.
     */
    private inner class CreditCardInsertListener : View.OnClickListener {


        override fun onClick(v: View) {
            presenter.askCpf()
        }

    }

    /**
     * Receives the address chosen in ChooseAddressDialogFragment and passes it to the presenter
     * for checking.
     */
    private inner class AddressSelectedListener : ChooseAddressDialogFragment.AddressSelectionListener {

        override fun onAddressSelected(address: Address) {
            presenter.validateAddress(address)
        }

    }

    override fun openAddressComplement(address: Address) {
        // Opens the address complement screen for a result under request code 203.
        startActivityForResult(AddressComplementActivity.createIntent(this, address), 203)
    }

    /**
     * Each call builds a new dialog and replaces the stored one, so hideProgress dismisses only
     * the latest.
     */
    override fun showProgress() {
        progressDialog = SafeProgressDialog.Builder(this).setMessage(getString(R.string.wait)).create()
        progressDialog?.show()
    }


    override fun hideProgress() {
        if (progressDialog != null)
            progressDialog?.dismiss()
    }


    override fun showErrorMessage(errorMessage: String) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
    }


    override fun showRestaurantUnavailable() {
        Toast.makeText(this, R.string.restaurant_not_available_in_address_message, Toast.LENGTH_LONG).show()
    }

    /**
     * Reads the checked state straight from the radio buttons, so the presenter sees what is on
     * screen at that moment.
     */
    override fun isCreditCardSelected(): Boolean {
        return binding?.creditCardRadioButton!!.isChecked
    }

    override fun isCashSelected(): Boolean {
        return binding?.cashRadioButton!!.isChecked
    }

    override fun showSelectPaymentType() {
        val message = getString(R.string.payment_please_select_a_payment_type)
        showErrorMessage(message)
    }

    override fun showLoading() {
        binding?.loading!!.visibility = View.VISIBLE
    }

    /**
     * A new listener is built on every read; each one forwards to the same presenter.
     */
    override val selectionListener: ChooseAddressDialogFragment.AddressSelectionListener
        get() = AddressSelectedListener()


    /**
     * The CVV is passed on as typed, empty input included, and any check is left to onCvvEntered.
     */
    override fun askCvv() {
        val v = layoutInflater.inflate(R.layout.insert_credit_card_cvv_dialog, null)
        val cvvEditText = v.findViewById(R.id.cvv_input) as EditText
        AlertDialog.Builder(this).setView(v)
                .setPositiveButton(getString(R.string.general_confirm)){ dialogInterface , i ->
                    presenter.onCvvEntered(cvvEditText.text.toString())
                }
                .setNegativeButton(getString(R.string.general_cancel), CvvCancelListener())
                .create().show()

    }
    private class CvvCancelListener : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {

        }
    }

    override fun showInactiveAddressDialog(message: String, address: Address) {
        // The dialog message is the given message text; only the positive button acts, passing the
        // same address back to the presenter.
        SafeAlertDialog.Builder(this)
                .setTitle(R.string.inactive_address_dialog_title)
                .setMessage(message)
                .setNegativeButton(R.string.cancel)
                .setPositiveButton(R.string.update) { _: DialogInterface, _: Int -> presenter.showAddressLocation(address) }
                .show()
    }

    /**
     * Opens address insertion for a result under request code 204, passing true along with the
     * state and city.
     */
    override fun openInsertAddress(state: String, city: String) {
        startActivityForResult(InsertAddressActivity.createIntent(this, true, state, city), 204)
    }


    /**
     * Reuses the long error toast to tell the user the delivery fee changed.
     */
    override fun showDeliveryFeeUpdated() {
        val message = getString(R.string.payment_delivery_fee_updated)
        showErrorMessage(message)
    }

    companion object {


        /**
         * Builds a plain intent with no extras; the screen gets its data from the presenter.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, PaymentActivity::class.java)
        }
    }
}
