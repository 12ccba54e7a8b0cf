/*
 * Lets the user view and edit an account's name, phone and CPF under an AccountPresenter. The
 * presenter calls showAccount, which fills the inputs and keeps a copy of the shown values in
 * shownAccount. Each edit of name, phone or CPF then reruns hasChanges, which reads the inputs
 * back through readAccountFromInputs and compares them with that copy to set the save button's
 * enabled state. Saving hands a freshly read account to the presenter. hasChanges reads the
 * lateinit shownAccount, so showAccount has to run before any input is edited.
 */
package com.brarozo.account.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.app.AlertDialog
import android.text.Editable
import android.view.View

import com.BraroZo.BraroZo.R
import com.crashlytics.android.Crashlytics
import com.miretec.webservice.model.account.Phone
import com.brarozo.account.model.EditableAccount
import com.brarozo.account.presenter.AccountPresenter
import com.brarozo.core.di2.AppInjector
import com.brarozo.core.view.PresenterActivity
import com.brarozo.databinding.AccountInfoBinding
import com.brarozo.toolkit.format.TextFormatter
import com.brarozo.toolkit.view.MaskedTextWatcher
import com.brarozo.toolkit.view.SimpleTextWatcher

import java.util.ArrayList
import java.util.Locale

class AccountInfoActivity : PresenterActivity<AccountPresenter>(), ProfileView {

    private lateinit var binding: AccountInfoBinding
    private lateinit var shownAccount: EditableAccount
    private lateinit var phoneMask: MaskedTextWatcher

    override fun buildPresenter(component: AppInjector): AccountPresenter {
        return injectPresenter(component)
    }

    /**
     * Builds the presenter with this activity as its view, then passes it to the injector, whose
     * result is returned.
     */
    protected fun injectPresenter(activityComponent: AppInjector): AccountPresenter {
        return activityComponent.injectAccount(AccountPresenter.create(this))
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        super.onCreateView(savedInstanceState)

        setBackButtonEnabled(true)

        binding = DataBindingUtil.setContentView<AccountInfoBinding>(this, R.layout.account_info_activity)
        binding.nameInput.addTextChangedListener(FormTextWatcher())
        binding.phoneInput.addTextChangedListener(FormTextWatcher())
        binding.socialNumberInput.addTextChangedListener(FormTextWatcher())
        binding.changePasswordButton.setOnClickListener(ChangePasswordClickListener())

        // readAccountFromInputs strips non-digits from this field, so the mask's punctuation never
        // reaches comparisons or the saved phone.
        phoneMask = MaskedTextWatcher(binding.phoneInput, "(##) #########")
        binding.phoneInput.addTextChangedListener(phoneMask)

        binding.saveChangesButton.setOnClickListener(SaveClickListener())
    }

    @SuppressLint("SetTextI18n")
    override fun showAccount(account: EditableAccount) {
        // Builds a separate copy so hasChanges compares the inputs against the values as first
        // shown.
        shownAccount = EditableAccount()

        shownAccount.name = account.name
        // Names are shown with each word capitalized, which is why hasChanges compares names
        // ignoring case.
        binding.nameInput.setText(TextFormatter.capitalizeWords(account.name))

        shownAccount.email = account.email
        // The email is shown lower-cased and locked, so it is never compared in hasChanges.
        binding.emailInput.setText(account.email.toLowerCase(Locale.getDefault()))
        binding.emailInput.isEnabled = false

        // An empty list is stored as null, so the phones[0] reads below and in hasChanges never
        // meet an empty list from this snapshot.
        shownAccount.phones = account.phones?.takeIf { it.isNotEmpty() }
        val phones = shownAccount.phones
        if (phones != null) {
            // Only the first phone is shown.
            val phone = phones[0]
            // Area code and number are joined as digits, e.g. 11 and 987654321 give 11987654321,
            // which readAccountFromInputs splits back after two digits.
            binding.phoneInput.setText(phone.areaCode.toString() + phone.phone.toString())
        }

        shownAccount.cpf = account.cpf
        // Setting this last field fires FormTextWatcher once the whole snapshot is filled, so the
        // save button state reflects the complete comparison.
        binding.socialNumberInput.setText(account.cpf)
    }

    override fun openChangePassword() {
        startActivity(ChangePasswordActivity.createIntent(this))
    }

    private fun readAccountFromInputs(): EditableAccount {
        val account = EditableAccount()

        // The email comes from the locked, lower-cased field, so it is sent on save as shown.
        account.email = binding.emailInput.text.toString()
        account.name = binding.nameInput.text.toString()
        account.cpf = binding.socialNumberInput.text.toString()

        // With fewer than three digits, substring or toLong throws, as does a number too long for
        // Long; the exception is logged and the phone is not added, leaving phones as a new
        // EditableAccount has it.
        try {
            val phone = Phone()
            // The first two digits are the area code, the rest is the number
            val phoneText = phoneMask.stripNonDigits(binding.phoneInput.text.toString())
            phone.areaCode = phoneText.substring(0, 2).toInt()
            phone.phone = phoneText.substring(2, phoneText.length).toLong()

            account.phones = ArrayList()
            account.phones.add(phone)
        } catch (e: Exception) {
            Crashlytics.logException(IllegalStateException("Exception when calling accountFromInputs(): " + e.message))
        }

        return account
    }

    override fun showSaving() {
        binding.saveChangesButton.visibility = View.INVISIBLE
        binding.saveChangesButtonLoading.visibility = View.VISIBLE
    }

    override fun hideSaving() {
        binding.saveChangesButton.visibility = View.VISIBLE
        binding.saveChangesButtonLoading.visibility = View.INVISIBLE
    }

    override fun showSaveSuccess() {
        Snackbar.make(binding.saveChangesButton, R.string.account_info_save_success, Snackbar.LENGTH_LONG).show()
    }

    override fun showMessage(errorMessage: String) {
        Snackbar.make(binding.saveChangesButton, errorMessage, Snackbar.LENGTH_LONG).show()
    }

    // Tells whether the inputs differ from the account that was shown
    override fun hasChanges(): Boolean {
        // Reparses every input on each call, and it runs on every keystroke through
        // FormTextWatcher.
        val account = readAccountFromInputs()
        val nameHasChanged: Boolean
        val phoneHasChanged: Boolean
        val cpfHasChanged: Boolean
        val name = account.name

        nameHasChanged = if (name == null) {
            shownAccount.name != null
        } else {
            !name.equals(shownAccount.name, ignoreCase = true)
        }

        val phones = account.phones
        val shownPhones = shownAccount.phones
        // Only the first phone on each side is compared; when exactly one side has no phones it
        // counts as changed, and when both lack them it does not.
        phoneHasChanged = if (phones != null && shownPhones != null) {
            val phone = phones[0]
            val shownPhone = shownPhones[0]
            val areaCodeHasChanged = if (phone.areaCode == null) {
                shownPhone.areaCode != null
            } else {
                phone.areaCode != shownPhone.areaCode
            }
            areaCodeHasChanged || phone.phone != shownPhone.phone
        } else {
            phones != null || shownPhones != null
        }

        val cpf = account.cpf
        cpfHasChanged = if (cpf == null) {
            shownAccount.cpf != null
        } else {
            // CPF is compared exactly, with no case folding or digit stripping.
            cpf != shownAccount.cpf
        }

        return nameHasChanged || phoneHasChanged || cpfHasChanged
    }

    override fun confirmDiscardChanges() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.account_discard_changes_dialog_message)
        // Confirming dismisses the dialog first, then asks the presenter to close the screen.
        builder.setPositiveButton(R.string.account_discard_changes_dialog_confirm) { di, i ->
            di.dismiss()
            presenter.close()
        }
        // Cancel takes no action of its own, so the shared empty listener is passed.
        builder.setNegativeButton(R.string.cancel, NoOpClickListener)
        builder.show()
    }

    private inner class ChangePasswordClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            presenter.openChangePassword()
        }
    }

    private inner class FormTextWatcher : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            binding.saveChangesButton.isEnabled = hasChanges()
        }
    }

    private inner class SaveClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Reads the inputs at click time, so the presenter gets what is on screen now, not the
            // snapshot.
            presenter.save(this@AccountInfoActivity.readAccountFromInputs())
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AccountInfoActivity::class.java)
        }
    }
}
