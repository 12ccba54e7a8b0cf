package com.brarozo.core.di2;

import com.brarozo.account.presenter.AccountPresenter;
import com.brarozo.account.presenter.AccountRemovalPresenter;
import com.brarozo.account.presenter.ForgotPasswordPresenter;
import com.brarozo.account.presenter.AccountSettingsPresenter;
import com.brarozo.account.presenter.OrderReviewPresenter;
import com.brarozo.account.presenter.OrderHistoryPresenter;
import com.brarozo.account.presenter.ProfileHeaderPresenter;
import com.brarozo.address.presenter.AddressEditPresenter;
import com.brarozo.address.presenter.AddressListPresenter;
import com.brarozo.address.presenter.AddressSearchPresenter;
import com.brarozo.cart.presenter.CartPresenter;
import com.brarozo.home.presenter.HomePresenter;
import com.brarozo.lists.presenter.ContentListPresenter;
import com.brarozo.login.presenter.PhoneLoginPresenter;
import com.brarozo.login.presenter.EmailLoginPresenter;
import com.brarozo.login.presenter.SocialLoginPresenter;
import com.brarozo.login.presenter.RegisterPresenter;
import com.brarozo.onboarding.presenter.LocationOnboardingPresenter;
import com.brarozo.order.presenter.OrderEvaluationPresenter;
import com.brarozo.payment.presenter.InsertCreditCardPresenter;
import com.brarozo.payment.presenter.CreditCardListPresenter;
import com.brarozo.payment.presenter.PaymentPresenter;
import com.brarozo.restaurant.info.di.RestaurantInfoPresenter;
import com.brarozo.restaurant.menu.item.ItemMenuPresenter;
import com.brarozo.restaurant.menu.item.MenuPresenter;
import com.brarozo.restaurant.search.presenter.RestaurantSearchPresenter;
import com.brarozo.splash.presenter.SplashPresenter;
import com.brarozo.status.presenter.StatusPresenter;

/**
 * Declares one method per presenter type, twenty-eight in all. Each method takes a presenter and
 * returns a value of that same type, so a caller picks the method by the presenter it holds.
 * Several method and parameter names refer to other screens or to activities, so the parameter
 * type is the reliable guide when adding or calling an entry.
 */
public interface AppInjector {

  /**
   * Takes the presenter, not an activity, whatever the parameter name says.
   */
  HomePresenter injectHome(HomePresenter homeActivity);

  /**
   * MenuPresenter has its own entry, separate from injectItemMenu, which handles ItemMenuPresenter
   * from the same package.
   */
  MenuPresenter injectMenu(MenuPresenter menuPresenter);

  AccountPresenter injectAccount(AccountPresenter accountPresenter);

  /**
   * The only method that accepts AccountRemovalPresenter.
   */
  AccountRemovalPresenter injectAccountDetails(AccountRemovalPresenter accountDetailsPresenter);

  /**
   * The only method that accepts AccountSettingsPresenter.
   */
  AccountSettingsPresenter injectAccountPassword(AccountSettingsPresenter accountPasswordPresenter);

  /**
   * The only method that accepts OrderReviewPresenter, even though its name refers to account
   * settings.
   */
  OrderReviewPresenter injectAccountSettings(OrderReviewPresenter orderHelpPresenter);

  /**
   * The only method that accepts OrderHistoryPresenter.
   */
  OrderHistoryPresenter injectAccountHelp(OrderHistoryPresenter loadingPresenter);

  /**
   * The only method that accepts ProfileHeaderPresenter.
   */
  ProfileHeaderPresenter injectAccountDelete(ProfileHeaderPresenter loadingPresenter);

  /**
   * The only method that accepts ForgotPasswordPresenter.
   */
  ForgotPasswordPresenter injectAccountEdit(ForgotPasswordPresenter homePresenter);

  AddressListPresenter injectAddressList(AddressListPresenter homeActivity);

  AddressSearchPresenter injectAddressSearch(AddressSearchPresenter menuPresenter);

  AddressEditPresenter injectAddressEdit(AddressEditPresenter menuPresenter);

  CartPresenter injectCart(CartPresenter cartPresenter);

  ItemMenuPresenter injectItemMenu(ItemMenuPresenter homePresenter);

  ContentListPresenter injectContentList(ContentListPresenter listsPresenter);

  PhoneLoginPresenter injectPhoneLogin(PhoneLoginPresenter loginPresenter);

  EmailLoginPresenter injectEmailLogin(EmailLoginPresenter emailLoginPresenter);

  SocialLoginPresenter injectSocialLogin(SocialLoginPresenter socialLoginPresenter);

  RegisterPresenter injectRegister(RegisterPresenter registerPresenter);

  LocationOnboardingPresenter injectLocationOnboarding(LocationOnboardingPresenter onboardingPresenter);

  /**
   * The only method that accepts OrderEvaluationPresenter. It reuses the onboarding parameter name
   * from the method above.
   */
  OrderEvaluationPresenter injectOrderEvaluation(OrderEvaluationPresenter onboardingPresenter);

  InsertCreditCardPresenter injectInsertCreditCard(InsertCreditCardPresenter insertCreditCardPresenter);

  CreditCardListPresenter injectCreditCardList(CreditCardListPresenter cardListPresenter);

  PaymentPresenter injectPayment(PaymentPresenter paymentPresenter);

  RestaurantInfoPresenter injectRestaurantInfo(RestaurantInfoPresenter restaurantInfoPresenter);

  RestaurantSearchPresenter injectRestaurantSearch(RestaurantSearchPresenter restaurantSearchPresenter);

  /**
   * Takes SplashPresenter, not an activity, despite the parameter name.
   */
  SplashPresenter injectSplash(SplashPresenter splashActivity);

  StatusPresenter injectStatus(StatusPresenter statusPresenter);

}
