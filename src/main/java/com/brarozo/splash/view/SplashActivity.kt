/*
 * Splash screen that reads its launch intent, hands the result to a presenter, and then carries
 * out the navigation the presenter chooses. The "action" extra and, for status or evaluation
 * pushes, an order number parsed from the "value" JSON are read once, when the presenter is built.
 * The presenter drives the flow through the view methods: onboarding, an address picker whose
 * result comes back through onActivityResult, or an address screen with an order screen above it.
 * Alongside this, deferred app link data and session measurement are passed to Tune.
 */
package com.brarozo.splash.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.TaskStackBuilder
import android.view.View
import br.com.miretec.ifoodsdk.toolkit.view.SafeAlertDialog
import com.BraroZo.BraroZo.R
import com.facebook.applinks.AppLinkData
import com.miretec.webservice.model.order.Order
import com.brarozo.core.di2.AppInjector
import com.brarozo.core.view.Navigator
import com.brarozo.core.view.PresenterActivity
import com.brarozo.account.view.OrderDetailsActivity
import com.brarozo.address.data.Address
import com.brarozo.address.view.InsertAddressActivity
import com.brarozo.databinding.LoadingStateBinding
import com.brarozo.onboarding.view.OnboardingActivity
import com.brarozo.splash.presenter.SplashPresenter
import com.brarozo.status.view.OrderStatusActivity
import com.tune.Tune
import org.json.JSONException
import org.json.JSONObject

class SplashActivity : PresenterActivity<SplashPresenter>(), SplashView {

    companion object {
        /**
         * Request code matched in onActivityResult to recognize the address picker's result.
         */
        private const val INSERT_ADDRESS_REQUEST_CODE = 1023
    }

    /**
     * Set in onCreateView; showLoading dereferences it with !!, so it must not run before the
     * layout is bound.
     */
    private var binding: LoadingStateBinding? = null

    override fun buildPresenter(activityComponent: AppInjector): SplashPresenter = injectPresenter(activityComponent)

    /**
     * Raw "action" extra; null when the intent has no extras or no such key.
     */
    private val action: String?
        get() {
            val bundle = intent.extras
            if (bundle != null) {
                return bundle.getString("action")
            }
            return null
        }

    // Order number carried in the JSON value of a "status" push
    private val orderNumberFromPushIntent: Long?
        get() {
            val bundle = intent.extras ?: return null

            val action = bundle.getString("action")
            val value = bundle.getString("value")

            if (action != null && value != null) {
                // Only "status" and "evaluation" actions, compared without case, carry an order
                // number; any other action yields null.
                if (action.equals("status", ignoreCase = true) || action.equals("evaluation", ignoreCase = true)) {
                    // A value that is not JSON, or has no numeric "orderNumber", makes JSONObject
                    // or getLong throw, and the push is treated as carrying no order. For example,
                    // {"orderNumber": 42} yields 42.
                    try {
                        val json = JSONObject(value)
                        return json.getLong("orderNumber")
                    } catch (e: JSONException) {
                        return null
                    }
                }
            }
            return null
        }

    protected fun injectPresenter(activityComponent: AppInjector): SplashPresenter {
        // Both getters are evaluated here, once, so the presenter receives the values the intent
        // held at creation.
        return activityComponent.injectSplash(SplashPresenter.create(this, action, orderNumberFromPushIntent))
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        super.onCreateView(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.splash_activity)

        // The fetch result goes to DeferredAppLinkHandler, which only reports to Tune and never
        // touches this activity.
        AppLinkData.fetchDeferredAppLinkData(this, DeferredAppLinkHandler())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first launch, so each return to the splash is
        // measured as a session.
        Tune.getInstance().setReferralSources(this)
        Tune.getInstance().measureSessionInternal()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == INSERT_ADDRESS_REQUEST_CODE) {
            val address = InsertAddressActivity.getAddressExtra(data)
            // Only an OK result with a readable address continues; a cancel or a missing address
            // closes the screen through the presenter. Other request codes are ignored.
            if (resultCode == Activity.RESULT_OK && address != null) {
                presenter.onAddressSelected(address)
            } else {
                presenter.closeScreen()
            }
        }
    }

    override fun showLoading() {
        binding!!.loading.visibility = View.VISIBLE
    }

    override fun openOnboarding() {
        val intent = OnboardingActivity.createIntent(this)
        startActivity(intent)
    }

    override fun showAddress(navigation: Navigator, address: Address) {
        navigation.start(this, address)
    }

    override fun showAddressPicker() {
        startActivityForResult(InsertAddressActivity.createIntent(this),
                INSERT_ADDRESS_REQUEST_CODE)
    }

    override fun showStatus(navigation: Navigator, order: Order, address: Address) {
        val addressIntent = navigation.createIntent(this, address)
        val orderStatusIntent = OrderStatusActivity.createIntent(this, order)

        // TaskStackBuilder starts the first intent in a cleared new task, so the address screen
        // sits beneath order status and back from status returns to it.
        TaskStackBuilder.create(this).addNextIntent(addressIntent).addNextIntent(orderStatusIntent).startActivities()
    }

    override fun showEvaluation(navigation: Navigator, order: Order, address: Address) {
        val addressIntent = navigation.createIntent(this, address)
        // Same two-screen stack as showStatus, but topped by order details opened with the flag
        // set to true.
        val orderStatusIntent = OrderDetailsActivity.createIntent(this, order, true)

        TaskStackBuilder.create(this).addNextIntent(addressIntent).addNextIntent(orderStatusIntent).startActivities()
    }

    override fun showMessage(message: String) {
        // The dialog cannot be cancelled, so the retry button is the only exit, and it restarts
        // initialization in the presenter.
        SafeAlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.try_again, DialogInterface.OnClickListener { _, _ ->
            presenter.startInitialization()
        }).setCancelable(false).show()
    }

    // Passes the deferred app link target to Tune as referral URL
    private class DeferredAppLinkHandler : AppLinkData.CompletionHandler {
        override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
            // Null data means there is no deferred link, and Tune is left unchanged.
            if (appLinkData != null) {
                Tune.getInstance().setReferralUrl(appLinkData.targetUri.toString())
            }
        }
    }
}
