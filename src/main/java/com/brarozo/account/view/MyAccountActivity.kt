/*
 * Shows the account settings screen, switching between a signed-in layout and a signed-out layout
 * and forwarding every row tap to the presenter. The presenter answers with open* calls that start
 * other screens. Two of those screens return results: a successful login leads to
 * enableNotifications, and a chosen address goes to saveAddress. The header row's click action
 * depends on the current state, because showAccount and showLoggedOut each bind their own listener
 * to it. The notifications switch's listener is detached while the code sets its value, so only
 * user changes reach toggleNotifications.
 */
package com.brarozo.account.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.CompoundButton
import br.com.miretec.ifoodsdk.imageloader.ImageLoader
import com.BraroZo.BraroZo.R
import com.miretec.webservice.model.account.Account
import com.brarozo.account.presenter.AccountSettingsPresenter
import com.brarozo.address.view.ChooseAddressActivity
import com.brarozo.core.di2.AppInjector
import com.brarozo.core.view.PresenterActivity
import com.brarozo.databinding.MyAccountBinding
import com.brarozo.login.view.LoginActivity
import com.brarozo.toolkit.format.TextFormatter

class MyAccountActivity : PresenterActivity<AccountSettingsPresenter>(), AccountView {

    private lateinit var binding: MyAccountBinding

    companion object {
        /**
         * Request codes that onActivityResult uses to tell the login result apart from the address
         * result; they must stay distinct.
         */
        private val REQUEST_LOGIN = 100
        private val REQUEST_ADDRESS = 101

        /**
         * Lets the inner listener classes reach the presenter held by PresenterActivity.
         */
        private fun getPresenter(activity: MyAccountActivity): AccountSettingsPresenter {
            return activity.presenter
        }

        fun createIntent(context: Context): Intent {
            return Intent(context, MyAccountActivity::class.java)
        }
    }

    override fun buildPresenter(activityComponent: AppInjector): AccountSettingsPresenter {
        return injectPresenter(activityComponent)
    }

    /**
     * Creates a presenter bound to this view and returns the result of passing it through the
     * injector's injectAccountPassword.
     */
    protected fun injectPresenter(activityComponent: AppInjector): AccountSettingsPresenter {
        return activityComponent.injectAccountPassword(AccountSettingsPresenter.create(this))
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        super.onCreateView(savedInstanceState)
        setBackButtonEnabled(true)
        // binding is assigned here, so every view method depends on this having run first.
        binding = DataBindingUtil.setContentView(this, R.layout.my_account_activity)
        // The action for each row is the one in its listener's onClick, not the one its class name
        // suggests. addressesContainer opens the address chooser, orderHistoryContainer opens
        // order history, termsContainer opens the terms, privacyContainer opens privacy and
        // contactUsContainer opens contact us.
        binding.addressesContainer.setOnClickListener(AccountInfoClickListener())
        binding.orderHistoryContainer.setOnClickListener(LoginClickListener())
        binding.termsContainer.setOnClickListener(ProfileClickListener())
        binding.privacyContainer.setOnClickListener(OrderHistoryClickListener())
        binding.contactUsContainer.setOnClickListener(OpenAddressClickListener())
        binding.applyRestaurant.setOnClickListener(ChooseAddressClickListener())
        binding.logout.setOnClickListener(LogoutClickListener())

        // editUserContainer gets no listener here; it only gets one once showAccount or
        // showLoggedOut runs.
        binding.notificationsToggle.setOnCheckedChangeListener(NotificationsToggleListener())
    }

    /**
     * Any other request code, and any result other than RESULT_OK, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                getPresenter(this).enableNotifications()
            }
        } else if (requestCode == REQUEST_ADDRESS) {
            if (resultCode == Activity.RESULT_OK) {
                // getAddressFromResult may return null, for example when data is missing, and in
                // that case nothing is saved.
                val address = ChooseAddressActivity.getAddressFromResult(data)
                if (address != null) {
                    getPresenter(this).saveAddress(address)
                }
            }
        }
    }

    /**
     * Switches the screen to the signed-in layout. The header action is re-bound here because
     * showLoggedOut binds a different listener to the same container.
     */
    override fun showAccount(account: Account) {
        // In the signed-in state a header tap goes to the presenter's openAccountInfo, through
        // NotificationsClickListener.
        binding.editUserContainer.setOnClickListener(NotificationsClickListener())
        binding.actionLabel.text = getString(R.string.account_edit_user)
        binding.userName.visibility = View.VISIBLE
        // capitalizeWords is applied to account.name before it is displayed.
        binding.userName.text = TextFormatter.capitalizeWords(account.name)
        binding.addressesContainer.visibility = View.VISIBLE
        binding.orderHistoryContainer.visibility = View.VISIBLE
        binding.notificationToggleTitle.visibility = View.VISIBLE
        binding.notificationToggleContainer.visibility = View.VISIBLE
        binding.logout.visibility = View.VISIBLE

        // Without a picture URL, the image set earlier is kept. showLoggedOut sets the default user
        // icon.
        if (account.pictureUrl != null) {
            ImageLoader.with(binding.userImage).load(account.pictureUrl)
        }
    }

    /**
     * Hides every row that needs an account and binds the header to the login flow, so a header
     * tap reaches openLogin.
     */
    override fun showLoggedOut() {
        binding.editUserContainer.setOnClickListener(ActionClickListener())
        binding.actionLabel.text = getString(R.string.account_login)
        binding.userName.visibility = View.GONE
        // Resets the picture so the image of a previously shown account does not stay on screen.
        binding.userImage.setImageResource(R.drawable.ic_user)
        binding.addressesContainer.visibility = View.GONE
        binding.orderHistoryContainer.visibility = View.GONE
        binding.notificationToggleTitle.visibility = View.GONE
        binding.notificationToggleContainer.visibility = View.GONE
        binding.logout.visibility = View.GONE
    }

    /**
     * The spinner and the switch swap places using INVISIBLE, which keeps their space so the row
     * does not shift.
     */
    override fun showNotificationsLoading() {
        binding.notificationsToggleLoading.visibility = View.VISIBLE
        binding.notificationsToggle.visibility = View.INVISIBLE
    }

    override fun hideNotificationsLoading() {
        binding.notificationsToggleLoading.visibility = View.INVISIBLE
        binding.notificationsToggle.visibility = View.VISIBLE
    }

    /**
     * NotificationsToggleListener is detached while isChecked is set from code, so
     * toggleNotifications is not called for a stored value.
     */
    override fun setNotificationsChecked(checked: Boolean) {
        binding.notificationsToggle.setOnCheckedChangeListener(null)
        binding.notificationsToggle.isChecked = checked
        binding.notificationsToggle.setOnCheckedChangeListener(NotificationsToggleListener())
    }

    override fun openAccountInfo() {
        startActivity(AccountInfoActivity.createIntent(this))
    }

    override fun openLogin() {
        // Started for a result so that onActivityResult can match REQUEST_LOGIN; openAccountInfo
        // and openOrderHistory expect no result.
        startActivityForResult(LoginActivity.createIntent(this), REQUEST_LOGIN)
    }

    override fun openChooseAddress() {
        // The result comes back under REQUEST_ADDRESS and is read with
        // ChooseAddressActivity.getAddressFromResult.
        startActivityForResult(ChooseAddressActivity.createIntent(this, true), REQUEST_ADDRESS)
    }

    override fun openOrderHistory() {
        startActivity(OrderHistoryActivity.createIntent(this))
    }

    /**
     * Turns the title resource into a string before building the web page intent, with the given
     * url and screenName.
     */
    override fun openWebPage(titleResId: Int, url: String, screenName: String) {
        val title = getString(titleResId)
        startActivity(WebViewActivity.createIntent(this, title, url, screenName))
    }

    /**
     * Bound to the header only by showLoggedOut.
     */
    private inner class ActionClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            getPresenter(this@MyAccountActivity).openLogin()
        }
    }

    private inner class AccountInfoClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            getPresenter(this@MyAccountActivity).openChooseAddress()
        }
    }

    private inner class LoginClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            getPresenter(this@MyAccountActivity).openOrderHistory()
        }
    }

    private inner class ProfileClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            getPresenter(this@MyAccountActivity).openTerms()
        }
    }

    private inner class OrderHistoryClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            getPresenter(this@MyAccountActivity).openPrivacy()
        }
    }

    private inner class OpenAddressClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            getPresenter(this@MyAccountActivity).openContactUs()
        }
    }

    private inner class ChooseAddressClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            getPresenter(this@MyAccountActivity).openApplyRestaurant()
        }
    }

    /**
     * Asks for confirmation first. signOut runs only on the positive button, and the negative
     * button uses NoOpDialogListener, so cancelling just closes the dialog.
     */
    inner class LogoutClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            val alertBuilder = AlertDialog.Builder(this@MyAccountActivity)
            alertBuilder.setMessage(R.string.account_logout_message)
            alertBuilder.setPositiveButton(R.string.account_logout_confirm, { dialog, which ->
                getPresenter(this@MyAccountActivity).signOut()
            })
            alertBuilder.setNegativeButton(R.string.cancel, NoOpDialogListener)

            alertBuilder.show()
        }

    }

    /**
     * Bound to the header only by showAccount, where it opens the account info screen.
     */
    private inner class NotificationsClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            getPresenter(this@MyAccountActivity).openAccountInfo()
        }
    }

    /**
     * Forwards each user change of the switch; setNotificationsChecked removes this listener while
     * it sets the value from code.
     */
    private inner class NotificationsToggleListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
            getPresenter(this@MyAccountActivity).toggleNotifications(isChecked)
        }
    }
}
