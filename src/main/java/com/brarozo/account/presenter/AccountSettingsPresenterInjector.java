/*
 * Static setters that fill the five package-private dependencies of AccountSettingsPresenter:
 * address repository, account service, app config, analytics tracker and order service. onCreate
 * uses analytics and onResume uses the account service, so those must be injected before they run.
 * The login tracker and CPF storage have no setters because create passes them to the constructor.
 */
package com.brarozo.account.presenter;

import com.brarozo.address.repository.AddressRepository;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.order.service.OrderService;
import com.brarozo.splash.clock.AppConfig;

public final class AccountSettingsPresenterInjector {
  public static void injectAddressRepository(AccountSettingsPresenter target,
      AddressRepository holderValue) {
    target.addressRepository = holderValue;
  }

  public static void injectAccountService(AccountSettingsPresenter target, AccountUseCases holderValue) {
    target.accountService = holderValue;
  }

  public static void injectSplashRepository(AccountSettingsPresenter target, AppConfig holderValue) {
    target.splashRepository = holderValue;
  }

  public static void injectAnalytics(AccountSettingsPresenter target, AnalyticsTracker holderValue) {
    target.analytics = holderValue;
  }

  public static void injectOrderRepository(AccountSettingsPresenter target, OrderService holderValue) {
    target.orderRepository = holderValue;
  }
}
