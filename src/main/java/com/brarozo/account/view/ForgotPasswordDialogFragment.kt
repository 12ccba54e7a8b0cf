/*
 * Runs a password-recovery dialog that collects an email address and switches between an input
 * panel, a loading panel and a success panel as the presenter reports progress. The presenter
 * comes from AppInjector through buildPresenter. The confirm button hands control to the
 * presenter's submitEmail. getEmail and the show methods are the PasswordView side the presenter
 * can call back into. binding is only assigned in onInflateView, so none of those view methods may
 * run before the view is inflated.
 */
package com.brarozo.account.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.BraroZo.BraroZo.R
import com.brarozo.account.presenter.ForgotPasswordPresenter
import com.brarozo.core.di2.AppInjector
import com.brarozo.core.view.AppBaseDialogFragment
import com.brarozo.databinding.ForgotPasswordDialogBinding

class ForgotPasswordDialogFragment : AppBaseDialogFragment<ForgotPasswordPresenter>(), PasswordView {

    /**
     * Accessing this before onInflateView has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ForgotPasswordDialogBinding

    companion object {

        fun newInstance(): ForgotPasswordDialogFragment
        {
            return ForgotPasswordDialogFragment()
        }

        /**
         * Lets the inner click listeners reach the presenter held by the base class.
         */
        private fun getPresenter(fragment: ForgotPasswordDialogFragment):ForgotPasswordPresenter {
            return fragment.presenter
        }
    }
    override fun buildPresenter(activityComponent: AppInjector): ForgotPasswordPresenter {
        return injectPresenter(activityComponent)
    }

    /**
     * Creates a presenter bound to this view, passes it through the injector's injectAccountEdit
     * and returns whatever that call returns.
     */
    protected fun injectPresenter(activityComponent: AppInjector): ForgotPasswordPresenter {
        return activityComponent.injectAccountEdit(ForgotPasswordPresenter.create(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called in onCreate because DialogFragment applies the style when it builds its dialog;
        // STYLE_NO_TITLE drops the title area.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog)
    }

    override fun onInflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment framework adds the returned root itself.
        binding = ForgotPasswordDialogBinding.inflate(inflater, container, false)

        binding.confirmButton.setOnClickListener(SubmitClickListener())
        binding.cancelButton.setOnClickListener(CancelClickListener())
        binding.successOkButton.setOnClickListener(CloseClickListener())

        return binding.root
    }

    /**
     * Returns the raw field text with no trimming or validation; an empty field gives an empty
     * string.
     */
    override fun getEmail(): String {
        return binding.emailInput.text.toString()
    }

    override fun showError(stringResId: Int) {
        val message = getString(stringResId)
        showError(message)
    }

    /**
     * Brings the input panel back with the message shown, so the user can correct the email and
     * submit again.
     */
    override fun showError(errorMessage: String)
    {
        binding.content.visibility = View.VISIBLE
        binding.loadingView.visibility = View.GONE
        binding.successContent.visibility = View.GONE
        binding.errorMessage.visibility = View.VISIBLE
        binding.errorMessage.text = errorMessage
    }

    override fun showLoading()
    {
        // INVISIBLE rather than GONE keeps the input panel's layout space, so the dialog keeps its
        // size while loading.
        binding.content.visibility = View.INVISIBLE
        binding.loadingView.visibility = View.VISIBLE
        binding.successContent.visibility = View.GONE
    }

    override fun showSuccess()
    {
        binding.content.visibility = View.GONE
        binding.loadingView.visibility = View.GONE
        binding.successContent.visibility = View.VISIBLE
    }

    private inner class SubmitClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            getPresenter(this@ForgotPasswordDialogFragment).submitEmail()
        }
    }

    /**
     * Cancel and the success panel's OK button both just dismiss the dialog without notifying the
     * presenter.
     */
    private inner class CancelClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            this@ForgotPasswordDialogFragment.dismiss()
        }
    }

    private inner class CloseClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            this@ForgotPasswordDialogFragment.dismiss()
        }
    }
}
