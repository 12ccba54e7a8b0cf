/*
 * Onboarding screen that asks the user how to provide a delivery address and routes the outcome
 * through a LocationOnboardingPresenter. The two buttons only notify the presenter, which calls
 * back showLocationGranted or showLocationDenied. Those callbacks open an address chooser or a
 * manual address entry screen for a result, each under its own request code. onActivityResult
 * turns the returned address, or its absence, back into presenter calls, and showAddressSelected
 * hands the chosen address to a Navigator. The presenter is built through the AppInjector so that
 * its dependencies are set before use.
 */
package com.brarozo.onboarding.view

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View

import com.BraroZo.BraroZo.R
import com.brarozo.address.data.Address
import com.brarozo.address.view.ChooseAddressActivity
import com.brarozo.address.view.InsertAddressActivity
import com.brarozo.core.di2.AppInjector
import com.brarozo.core.view.Navigator
import com.brarozo.core.view.PresenterActivity
import com.brarozo.databinding.OnboardingBinding
import com.brarozo.onboarding.presenter.LocationOnboardingPresenter

class OnboardingActivity : PresenterActivity<LocationOnboardingPresenter>(), OnboardingView {


    override fun buildPresenter(activityComponent: AppInjector): LocationOnboardingPresenter {
        return injectPresenter(activityComponent)
    }

    protected fun injectPresenter(activityComponent: AppInjector): LocationOnboardingPresenter {
        // The presenter is created with this activity as its view, then passed to the injector,
        // whose return value is the instance used.
        return activityComponent.injectLocationOnboarding(LocationOnboardingPresenter.create(this))
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        super.onCreateView(savedInstanceState)

        val binding = DataBindingUtil.setContentView<OnboardingBinding>(this, R.layout.onboarding_activity)

        // Neither button acts on its own; each only informs the presenter, which then decides
        // which address screen to open.
        binding.useLocationPermissionButton.setOnClickListener(ChooseAddressClickListener())
        binding.skipLocationPermissionButton.setOnClickListener(InsertAddressClickListener())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes other than these two are ignored once the superclass has handled them.
        when (requestCode) {
            OnboardingActivity.REQUEST_CODE_DENY_LOCATION_FLOW -> {
                // A cancelled manual-entry flow makes no presenter call and leaves onboarding
                // open; an OK result that carries no address dismisses onboarding instead.
                if (resultCode == RESULT_OK) {
                    val address = InsertAddressActivity.getAddressExtra(data)
                    if (address != null) {
                        getPresenter(this).confirmAddress(address)
                    } else {
                        getPresenter(this).dismissOnboarding()
                    }
                }
            }
            OnboardingActivity.REQUEST_CODE_ACCEPT_LOCATION_FLOW -> {
                // In the chooser flow, both a cancelled result and an OK result without an address
                // skip onboarding.
                if (resultCode == RESULT_OK) {
                    val address = ChooseAddressActivity.getAddressFromResult(data)
                    if (address != null) {
                        getPresenter(this).selectAddress(address)
                    } else {
                        getPresenter(this).skipOnboarding()
                    }
                } else {
                    getPresenter(this).skipOnboarding()
                }
            }
        }
    }

    override fun showAddressSelected(navigation: Navigator, address: Address) {
        navigation.start(this, address)
    }

    override fun showLocationGranted() {
        startActivityForResult(ChooseAddressActivity.createIntent(this),
                OnboardingActivity.REQUEST_CODE_ACCEPT_LOCATION_FLOW)
    }

    override fun showLocationDenied() {
        startActivityForResult(InsertAddressActivity.createIntent(this), OnboardingActivity.REQUEST_CODE_DENY_LOCATION_FLOW)
    }


    private inner class ChooseAddressClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            getPresenter(this@OnboardingActivity).requestLocationPermission()
        }
    }

    private inner class InsertAddressClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            getPresenter(this@OnboardingActivity).denyLocation()
        }
    }


    companion object IntentFactory {

        /**
         * The two codes differ so that onActivityResult can tell which launched screen is
         * replying.
         */
        private const val REQUEST_CODE_ACCEPT_LOCATION_FLOW = 1024
        private const val REQUEST_CODE_DENY_LOCATION_FLOW = 1023

        fun createIntent(context: Context): Intent {
            return Intent(context, OnboardingActivity::class.java!!)
        }

        /**
         * Gives the inner click listeners and the result handling one shared way to reach the
         * activity's presenter.
         */
        fun getPresenter(target: OnboardingActivity): LocationOnboardingPresenter {
            return target.presenter
        }
    }
}
