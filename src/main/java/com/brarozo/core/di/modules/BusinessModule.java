/*
 * Supplies six business-event trackers, each from its implementation's static create, called anew
 * on every request. This module holds no state.
 */
package com.brarozo.core.di.modules;

import com.brarozo.core.analytics.business.address.AddressTracker;
import com.brarozo.core.analytics.business.address.AddressTrackerImpl;
import com.brarozo.core.analytics.business.tracking.TrackingActions;
import com.brarozo.core.analytics.business.tracking.TrackingActionsImpl;
import com.brarozo.core.analytics.business.locationpermission.LocationPermissionListener;
import com.brarozo.core.analytics.business.locationpermission.LocationPermissionTracker;
import com.brarozo.core.analytics.business.login.LoginTracker;
import com.brarozo.core.analytics.business.login.LoginTrackerImpl;
import com.brarozo.core.analytics.business.payment.CreditCardEvents;
import com.brarozo.core.analytics.business.payment.CreditCardTracker;
import com.brarozo.core.analytics.business.payment.PaymentEvents;
import com.brarozo.core.analytics.business.payment.PaymentTracker;

public class BusinessModule implements BusinessProvider {

  @Override public LocationPermissionListener eventTracker() {
    return LocationPermissionTracker.create();
  }

  /**
   * TrackingActionsImpl.create reads the tracker from AnalyticsHolder at this moment, so
   * AnalyticsHolder must already hold one when this is called.
   */
  @Override public TrackingActions trackingActions() {
    return TrackingActionsImpl.create();
  }

  /**
   * Go by return type: dataTracker yields PaymentEvents, cartTracker a LoginTracker, orderTracker
   * an AddressTracker and userTracker CreditCardEvents.
   */
  @Override public PaymentEvents dataTracker() {
    return PaymentTracker.create();
  }

  @Override
  public LoginTracker cartTracker() {
    return LoginTrackerImpl.create();
  }

  @Override
  public AddressTracker orderTracker() {
    return AddressTrackerImpl.create();
  }

  @Override
  public CreditCardEvents userTracker() {
    return CreditCardTracker.create();
  }
}
