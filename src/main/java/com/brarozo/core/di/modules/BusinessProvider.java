/*
 * Contract for six business-event trackers, each best identified by its return type rather than
 * its method name. BusinessModule builds each one through a static create.
 */
package com.brarozo.core.di.modules;

import com.brarozo.core.analytics.business.address.AddressTracker;
import com.brarozo.core.analytics.business.tracking.TrackingActions;
import com.brarozo.core.analytics.business.locationpermission.LocationPermissionListener;
import com.brarozo.core.analytics.business.login.LoginTracker;
import com.brarozo.core.analytics.business.payment.CreditCardEvents;
import com.brarozo.core.analytics.business.payment.PaymentEvents;

public interface BusinessProvider {

  LocationPermissionListener eventTracker();

  TrackingActions trackingActions();

  PaymentEvents dataTracker();

  LoginTracker cartTracker();

  AddressTracker orderTracker();

  CreditCardEvents userTracker();
}
