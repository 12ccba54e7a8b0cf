/*
 * Collects the current password, the new password and its repetition, and hands them to
 * AccountRemovalPresenter as a DeletionConfirmation. Each of the three inputs carries a watcher
 * that enables the submit button only while all three are non-empty. The submit click builds the
 * form from the current text and calls changePassword. The presenter drives the rest through
 * callbacks: loading state, success or error snackbars, clearing the fields and opening the
 * forgot-password dialog.
 */
package com.brarozo.account.view

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.text.Editable
import android.view.View

import com.BraroZo.BraroZo.R
import com.brarozo.account.model.DeletionConfirmation
import com.brarozo.account.presenter.AccountRemovalPresenter
import com.brarozo.core.di2.AppInjector
import com.brarozo.core.view.PresenterActivity
import com.brarozo.databinding.ChangePasswordBinding
import com.brarozo.toolkit.view.SimpleTextWatcher

class ChangePasswordActivity : PresenterActivity<AccountRemovalPresenter>(), AccountSettingsView {

    private lateinit var binding: ChangePasswordBinding

    override fun buildPresenter(component: AppInjector): AccountRemovalPresenter {
        return injectPresenter(component)
    }

    protected fun injectPresenter(activityComponent: AppInjector): AccountRemovalPresenter {
        // Creates the presenter with this activity as its view and returns the injector's result
        // for it.
        return activityComponent.injectAccountDetails(AccountRemovalPresenter.create(this))
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        super.onCreateView(savedInstanceState)

        setBackButtonEnabled(true)

        binding = DataBindingUtil.setContentView<ChangePasswordBinding>(this, R.layout.change_password_activity)
        binding.currentPasswordInput.addTextChangedListener(PasswordTextWatcher())
        binding.newPasswordInput.addTextChangedListener(PasswordTextWatcher())
        binding.confirmNewPasswordInput.addTextChangedListener(PasswordTextWatcher())
        binding.changePasswordButton.setOnClickListener(SubmitClickListener())
        binding.forgotPasswordButton.setOnClickListener(ForgotPasswordClickListener())
    }

    /**
     * Built anew on each read from the current text; nothing here checks that the new password and
     * its confirmation match.
     */
    private val formFromInputs: DeletionConfirmation
        get() {
            val password = binding.currentPasswordInput.text.toString()
            val newPassword = binding.newPasswordInput.text.toString()
            val confirmNewPassword = binding.confirmNewPasswordInput.text.toString()
            return DeletionConfirmation(password, newPassword, confirmNewPassword)
        }

    override fun showLoading() {
        // The button is hidden with INVISIBLE rather than GONE, so the layout keeps its space
        // while the loading view shows.
        binding.changePasswordButton.visibility = View.INVISIBLE
        binding.changePasswordLoading.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.changePasswordButton.visibility = View.VISIBLE
        binding.changePasswordLoading.visibility = View.INVISIBLE
    }

    override fun showSaveSuccess() {
        Snackbar.make(binding.changePasswordButton, R.string.change_password_success_message, Snackbar.LENGTH_LONG).show()
    }

    override fun showMessage(message: String) {
        Snackbar.make(binding.changePasswordButton, message, Snackbar.LENGTH_LONG).show()
    }

    override fun clearPasswordFields() {
        // Clears all three fields after a successful change, which also disables the submit button
        // through the watchers.
        binding.currentPasswordInput.setText("")
        binding.newPasswordInput.setText("")
        binding.confirmNewPasswordInput.setText("")
        // Puts focus back on the first field, ready for a new entry.
        binding.currentPasswordInput.requestFocus()
    }

    override fun openForgotPassword() {
        // Shown without a fragment tag.
        ForgotPasswordDialogFragment.newInstance().show(supportFragmentManager, null)
    }

    private inner class PasswordTextWatcher : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            // For example, current and new filled with confirm empty keeps the button disabled;
            // any single empty field is enough.
            binding.changePasswordButton.isEnabled = binding.currentPasswordInput.text!!.length > 0
                    && binding.newPasswordInput.text!!.length > 0
                    && binding.confirmNewPasswordInput.text!!.length > 0
        }
    }

    private inner class SubmitClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Reads the fields at click time through formFromInputs.
            presenter.changePassword(this@ChangePasswordActivity.formFromInputs)
        }
    }

    private inner class ForgotPasswordClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // The dialog is not opened here; the presenter is asked first.
            presenter.openForgotPassword()
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ChangePasswordActivity::class.java)
        }
    }
}
