/*
 * Sets a CustomApplication instance's dependencies from outside it: each static method takes the
 * application and one object and assigns that object to one field. The fields are written directly
 * from this class, so they must stay non-private within this package. No method checks for null,
 * and the order of the calls is left entirely to the caller.
 */
package com.brarozo;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.brarozo.address.repository.AddressRepository;
import com.brarozo.core.analytics.business.startup.StartupTracker;
import com.brarozo.login.facebook.AccountUseCases;

import dagger.android.DispatchingAndroidInjector;

public final class CustomApplicationMembersInjector {
  public static void injectActivityInjector(CustomApplication instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    instance.dispatchingActivityInjector = activityInjector;
  }

  public static void injectSupportFragmentInjector(CustomApplication instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.dispatchingSupportFragmentInjector = supportFragmentInjector;
  }

  public static void injectFragmentInjector(CustomApplication instance,
      DispatchingAndroidInjector<android.app.Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  /**
   * The parameter named loginComponent is stored in accountUseCases; the next two methods likewise
   * store into fields whose names differ from their parameters.
   */
  public static void injectLoginComponent(CustomApplication instance,
      AccountUseCases loginComponent) {
    instance.accountUseCases = loginComponent;
  }

  public static void injectAddressComponent(CustomApplication instance,
      AddressRepository addressComponent) {
    instance.addressUseCases = addressComponent;
  }

  public static void injectAnalyticsTracker(CustomApplication instance,
      StartupTracker analyticsTracker) {
    instance.coreEventsUseCases = analyticsTracker;
  }
}
