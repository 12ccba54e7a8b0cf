package com.brarozo.core.di2;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import br.com.miretec.ifoodsdk.core.permissions.RuntimePermissions;
import br.com.miretec.webservice.service.discovery.DiscoveryService;
import br.com.miretec.webservice.service.restaurant.RestaurantService;

import com.pushwoosh.DeepLinkActivity;
import com.brarozo.CustomApplication;
import com.brarozo.CustomApplicationInjector;
import com.brarozo.account.presenter.AccountInfoPresenter;
import com.brarozo.account.presenter.AccountInfoPresenterInjector;
import com.brarozo.account.presenter.AccountSessionPresenter;
import com.brarozo.account.presenter.AccountSessionPresenterInjector;
import com.brarozo.account.presenter.ChangePasswordPresenter;
import com.brarozo.account.presenter.ChangePasswordPresenterInjector;
import com.brarozo.account.presenter.MyAccountPresenter;
import com.brarozo.account.presenter.MyAccountPresenterInjector;
import com.brarozo.account.presenter.OrderHistoryPresenter;
import com.brarozo.account.presenter.OrderHistoryPresenterInjector;
import com.brarozo.account.presenter.ProfileEditPresenter;
import com.brarozo.account.presenter.ProfileEditPresenterInjector;
import com.brarozo.account.presenter.WebViewPresenter;
import com.brarozo.account.presenter.WebViewPresenterInjector;
import com.brarozo.account.view.AccountInfoActivity;
import com.brarozo.account.view.ChangePasswordActivity;
import com.brarozo.account.view.MyAccountActivity;
import com.brarozo.account.view.OrderDetailsActivity;
import com.brarozo.account.view.OrderHistoryActivity;
import com.brarozo.account.view.WebViewActivity;
import com.brarozo.address.data.AddressDataSource;
import com.brarozo.address.data.AddressDataSourceImpl;
import com.brarozo.address.data.AddressDataSourceImplFactory;
import com.brarozo.address.presenter.AddressComplementPresenter;
import com.brarozo.address.presenter.AddressComplementPresenterInjector;
import com.brarozo.address.presenter.ChooseAddressPresenter;
import com.brarozo.address.presenter.ChooseAddressPresenterInjector;
import com.brarozo.address.presenter.InsertAddressPresenter;
import com.brarozo.address.presenter.InsertAddressPresenterInjector;
import com.brarozo.address.usecase.AddressUseCases;
import com.brarozo.address.usecase.AddressUseCasesImpl;
import com.brarozo.address.usecase.AddressUseCasesImplFactory;
import com.brarozo.address.view.AddressComplementActivity;
import com.brarozo.address.view.ChooseAddressActivity;
import com.brarozo.address.view.InsertAddressActivity;
import com.brarozo.cart.presenter.CartPresenter;
import com.brarozo.cart.presenter.CartPresenterInjector;
import com.brarozo.cart.view.CartActivity;
import com.brarozo.core.analytics.business.app.AppEvents;
import com.brarozo.core.analytics.business.app.AppEventsImpl;
import com.brarozo.core.analytics.business.app.AppEventsImplFactory;
import com.brarozo.core.analytics.business.home.HomeEvents;
import com.brarozo.core.analytics.business.home.HomeEventsImpl;
import com.brarozo.core.analytics.business.home.HomeEventsImplFactory;
import com.brarozo.core.analytics.business.screen.ScreenEvents;
import com.brarozo.core.analytics.business.screen.ScreenEventsImpl;
import com.brarozo.core.analytics.business.screen.ScreenEventsImplFactory;
import com.brarozo.core.analytics.business.session.SessionEvents;
import com.brarozo.core.analytics.business.session.SessionEventsImpl;
import com.brarozo.core.analytics.business.session.SessionEventsImplFactory;
import com.brarozo.core.analytics.ecommerce.EcommerceEvents;
import com.brarozo.core.analytics.ecommerce.EcommerceEventsImpl;
import com.brarozo.core.analytics.ecommerce.EcommerceEventsImplFactory;
import com.brarozo.core.analytics.ecommerce.EcommerceTracker;
import com.brarozo.core.analytics.ecommerce.EcommerceTrackerImpl;
import com.brarozo.core.analytics.ecommerce.EcommerceTrackerImplFactory;
import com.brarozo.core.analytics.tracker.AddressTracker;
import com.brarozo.core.analytics.tracker.AnalyticsTracker;
import com.brarozo.core.analytics.trackers.EventLogger;
import com.brarozo.core.analytics.tracker.EventLoggerImplFactory;
import com.brarozo.core.analytics.tracker.EventTracker;
import com.brarozo.core.analytics.tracker.UserPropertiesTracker;
import com.brarozo.splash.clock.AppConfig;
import com.brarozo.core.di.factory.AccountInfoActivityModule;
import com.brarozo.core.di.factory.AccountUseCasesFactory;
import com.brarozo.core.di.factory.ActivityModule;
import com.brarozo.core.di.factory.AddressComplementActivityModule;
import com.brarozo.core.di.factory.AddressDataSourceFactory;
import com.brarozo.core.di.factory.AddressPreferencesFactory;
import com.brarozo.core.di.factory.AddressTrackerFactory;
import com.brarozo.core.di.factory.AddressUseCasesFactory;
import com.brarozo.core.di.factory.AnalyticsModule;
import com.brarozo.core.di.factory.AnalyticsTrackerFactory;
import com.brarozo.core.di.factory.AppConfigFactory;
import com.brarozo.core.di.factory.AppEventsFactory;
import com.brarozo.core.di.factory.AppExecutorsFactory;
import com.brarozo.core.di.factory.BackgroundTaskExecutorFactory;
import com.brarozo.core.di.factory.CacheDatabaseFactory;
import com.brarozo.core.di.factory.CartActivityModule;
import com.brarozo.core.di.factory.ChangePasswordActivityModule;
import com.brarozo.core.di.factory.ChooseAddressActivityModule;
import com.brarozo.core.di.factory.ContentListDetailsActivityModule;
import com.brarozo.core.di.factory.CoreModule;
import com.brarozo.core.di.factory.CreditCardInsertActivityModule;
import com.brarozo.core.di.factory.CreditCardManagerActivityModule;
import com.brarozo.core.di.factory.DataModule;
import com.brarozo.core.di.factory.DatabaseModule;
import com.brarozo.core.di.factory.DeepLinkActivityModule;
import com.brarozo.core.di.factory.DiscoveryDaoFactory;
import com.brarozo.core.di.factory.DiscoveryRepositoryFactory;
import com.brarozo.core.di.factory.DiscoveryServiceFactory;
import com.brarozo.core.di.factory.EcommerceEventsFactory;
import com.brarozo.core.di.factory.EcommerceTrackerFactory;
import com.brarozo.core.di.factory.EmailConfirmationActivityModule;
import com.brarozo.core.di.factory.EmailLoginActivityModule;
import com.brarozo.core.di.factory.EventLoggerFactory;
import com.brarozo.core.di.factory.EventTrackerFactory;
import com.brarozo.core.di.factory.HistoryDataSourceFactory;
import com.brarozo.core.di.factory.HistoryPreferencesFactory;
import com.brarozo.core.di.factory.HistoryUseCasesFactory;
import com.brarozo.core.di.factory.HomeActivityModule;
import com.brarozo.core.di.factory.HomeEventsFactory;
import com.brarozo.core.di.factory.HomeUseCasesFactory;
import com.brarozo.core.di.factory.InsertAddressActivityModule;
import com.brarozo.core.di.factory.ListsDataSourceFactory;
import com.brarozo.core.di.factory.ListsUseCasesFactory;
import com.brarozo.core.di.factory.LocationDataSourceFactory;
import com.brarozo.core.di.factory.LocationUseCasesFactory;
import com.brarozo.core.di.factory.LoginActivityModule;
import com.brarozo.core.di.factory.LoginDataSourceFactory;
import com.brarozo.core.di.factory.MemoryStoreFactory;
import com.brarozo.core.di.factory.MyAccountActivityModule;
import com.brarozo.core.di.factory.NavigatorFactory;
import com.brarozo.core.di.factory.OnboardingActivityModule;
import com.brarozo.order.repository.OrderDataSourceFactory;
import com.brarozo.core.di.factory.OrderDetailsActivityModule;
import com.brarozo.core.di.factory.OrderHistoryActivityModule;
import com.brarozo.core.di.factory.OrderStatusActivityModule;
import com.brarozo.core.di.factory.OrderUseCasesFactory;
import com.brarozo.core.di.factory.PaymentActivityModule;
import com.brarozo.core.di.factory.PaymentRemoteDataSourceFactory;
import com.brarozo.core.di.factory.PermissionUseCasesFactory;
import com.brarozo.core.di.factory.PreferenceStoreFactory;
import com.brarozo.core.di.factory.PreferencesModule;
import com.brarozo.core.di.factory.RegisterActivityModule;
import com.brarozo.core.di.factory.RepositoryModule;
import com.brarozo.core.di.factory.RestaurantDaoFactory;
import com.brarozo.restaurant.interactor.RestaurantDataSourceFactory;
import com.brarozo.core.di.factory.RestaurantEvaluationDaoFactory;
import com.brarozo.core.di.factory.RestaurantEvaluationsDaoFactory;
import com.brarozo.core.di.factory.RestaurantInfoActivityModule;
import com.brarozo.core.di.factory.RestaurantListDaoFactory;
import com.brarozo.core.di.factory.RestaurantMenuActivityModule;
import com.brarozo.core.di.factory.RestaurantRepositoryFactory;
import com.brarozo.core.di.factory.RestaurantServiceFactory;
import com.brarozo.core.di.factory.RestaurantUseCasesFactory;
import com.brarozo.core.di.factory.RuntimePermissionsFactory;
import com.brarozo.core.di.factory.ScreenEventsFactory;
import com.brarozo.core.di.factory.SearchActivityModule;
import com.brarozo.core.di.factory.ServiceModule;
import com.brarozo.core.di.factory.SessionConfigFactory;
import com.brarozo.core.di.factory.SessionEventsFactory;
import com.brarozo.core.di.factory.SessionPreferencesFactory;
import com.brarozo.core.di.factory.SettingsDataSourceFactory;
import com.brarozo.core.di.factory.SettingsUseCasesFactory;
import com.brarozo.core.di.factory.SplashActivityModule;
import com.brarozo.core.di.factory.SplashDataSourceFactory;
import com.brarozo.core.di.factory.SplashLocalDataSourceFactory;
import com.brarozo.core.di.factory.SplashPreferencesFactory;
import com.brarozo.core.di.factory.SplashUseCasesFactory;
import com.brarozo.core.di.factory.StorePreferencesFactory;
import com.brarozo.core.di.factory.UseCaseModule;
import com.brarozo.core.di.factory.UserPropertiesTrackerFactory;
import com.brarozo.core.di.factory.ViewModelFactoryProvider;
import com.brarozo.core.di.factory.ViewModule;
import com.brarozo.core.di.factory.WebServiceModule;
import com.brarozo.core.di.factory.WebViewActivityModule;
import com.brarozo.core.concurrent.AppExecutors;
import com.brarozo.core.history.HistoryDataSource;
import com.brarozo.core.history.HistoryDataSourceImpl;
import com.brarozo.core.history.HistoryDataSourceImplFactory;
import com.brarozo.core.history.HistoryUseCases;
import com.brarozo.core.history.HistoryUseCasesImpl;
import com.brarozo.core.history.HistoryUseCasesImplFactory;
import com.brarozo.core.location.data.LocationDataSource;
import com.brarozo.core.location.usecase.LocationUseCases;
import com.brarozo.core.location.usecase.LocationUseCasesImpl;
import com.brarozo.core.location.usecase.LocationUseCasesImplFactory;
import com.brarozo.core.notification.NotificationHandler;
import com.brarozo.core.notification.NotificationHandlerInjector;
import com.brarozo.core.permission.PermissionUseCases;
import com.brarozo.core.permission.PermissionUseCasesImpl;
import com.brarozo.core.permission.PermissionUseCasesImplFactory;
import com.brarozo.core.receiver.InvalidateUserReceiver;
import com.brarozo.core.receiver.InvalidateUserReceiverInjector;
import com.brarozo.core.session.SessionConfig;
import com.brarozo.core.settings.SettingsDataSource;
import com.brarozo.core.settings.SettingsDataSourceImpl;
import com.brarozo.core.settings.SettingsDataSourceImplFactory;
import com.brarozo.core.settings.SettingsUseCases;
import com.brarozo.core.settings.SettingsUseCasesImpl;
import com.brarozo.core.settings.SettingsUseCasesImplFactory;
import com.brarozo.core.store.MemoryStore;
import com.brarozo.core.store.MemoryStoreImplFactory;
import com.brarozo.core.store.PreferenceStore;
import com.brarozo.core.store.PreferenceStoreImpl;
import com.brarozo.core.store.PreferenceStoreImplFactory;
import com.brarozo.core.view.Navigator;
import com.brarozo.core.view.NavigatorImpl;
import com.brarozo.core.view.NavigatorImplFactory;
import com.brarozo.core.view.PresenterViewModelInjector;
import com.brarozo.database.CacheDatabase;
import com.brarozo.database.RestaurantDao;
import com.brarozo.database.RestaurantEvaluationDao;
import com.brarozo.database.RestaurantEvaluationsDao;
import com.brarozo.database.RestaurantListDao;
import com.brarozo.cart.data.DiscoveryDao;
import com.brarozo.cart.di.DiscoveryRepository;
import com.brarozo.cart.di.DiscoveryRepositoryImpl;
import com.brarozo.discovery.repository.DiscoveryRepositoryImplFactory;
import com.brarozo.home.presenter.HomePresenter;
import com.brarozo.home.presenter.HomePresenterInjector;
import com.brarozo.home.usecase.HomeUseCases;
import com.brarozo.home.usecase.HomeUseCasesImpl;
import com.brarozo.home.usecase.HomeUseCasesImplFactory;
import com.brarozo.home.view.HomeActivity;
import com.brarozo.home.viewmodel.HomeViewModel;
import com.brarozo.home.viewmodel.HomeViewModelFactory;
import com.brarozo.lists.data.ListsDataSource;
import com.brarozo.lists.data.ListsDataSourceImpl;
import com.brarozo.lists.data.ListsDataSourceImplFactory;
import com.brarozo.lists.presenter.ContentListPresenter;
import com.brarozo.lists.presenter.ContentListPresenterInjector;
import com.brarozo.lists.usecase.ListsUseCases;
import com.brarozo.lists.usecase.ListsUseCasesImpl;
import com.brarozo.lists.usecase.ListsUseCasesImplFactory;
import com.brarozo.lists.view.ContentListDetailsActivity;
import com.brarozo.login.data.LoginDataSource;
import com.brarozo.login.data.LoginDataSourceImpl;
import com.brarozo.login.data.LoginDataSourceImplFactory;
import com.brarozo.login.presenter.EmailConfirmationPresenter;
import com.brarozo.login.presenter.EmailConfirmationPresenterInjector;
import com.brarozo.login.presenter.EmailLoginPresenter;
import com.brarozo.login.presenter.EmailLoginPresenterInjector;
import com.brarozo.login.presenter.LoginPresenter;
import com.brarozo.login.presenter.LoginPresenterInjector;
import com.brarozo.login.presenter.RegisterPresenter;
import com.brarozo.login.presenter.RegisterPresenterInjector;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.login.usecase.AccountUseCasesImpl;
import com.brarozo.login.usecase.AccountUseCasesImplFactory;
import com.brarozo.login.view.EmailConfirmationActivity;
import com.brarozo.login.view.EmailLoginActivity;
import com.brarozo.login.view.LoginActivity;
import com.brarozo.login.view.RegisterActivity;
import com.brarozo.onboarding.presenter.OnboardingPresenter;
import com.brarozo.onboarding.presenter.OnboardingPresenterInjector;
import com.brarozo.onboarding.view.OnboardingActivity;
import com.brarozo.order.repository.OrderDataSource;
import com.brarozo.order.repository.OrderDataSourceImpl;
import com.brarozo.order.data.OrderDataSourceImplFactory;
import com.brarozo.order.presenter.OrderDetailsPresenter;
import com.brarozo.order.presenter.OrderDetailsPresenterInjector;
import com.brarozo.order.usecase.OrderUseCases;
import com.brarozo.order.usecase.OrderUseCasesImpl;
import com.brarozo.order.usecase.OrderUseCasesImplFactory;
import com.brarozo.payment.data.CreditCardDataSource;
import com.brarozo.payment.data.CreditCardDataSourceImpl;
import com.brarozo.payment.data.PaymentRemoteDataSource;
import com.brarozo.payment.presenter.CreditCardInsertPresenter;
import com.brarozo.payment.presenter.CreditCardInsertPresenterInjector;
import com.brarozo.payment.presenter.CreditCardManagerPresenter;
import com.brarozo.payment.presenter.CreditCardManagerPresenterInjector;
import com.brarozo.payment.presenter.PaymentPresenter;
import com.brarozo.payment.presenter.PaymentPresenterInjector;
import com.brarozo.payment.usecase.CreditCardUseCases;
import com.brarozo.payment.usecase.CreditCardUseCasesImpl;
import com.brarozo.payment.usecase.CreditCardUseCasesImplFactory;
import com.brarozo.payment.view.CreditCardInsertActivity;
import com.brarozo.payment.view.CreditCardManagerActivity;
import com.brarozo.payment.view.PaymentActivity;
import com.brarozo.restaurant.data.RestaurantDataSource;
import com.brarozo.restaurant.data.RestaurantDataSourceImpl;
import com.brarozo.restaurant.data.RestaurantDataSourceImplFactory;
import com.brarozo.restaurant.domain.RestaurantRepository;
import com.brarozo.restaurant.domain.RestaurantRepositoryImpl;
import com.brarozo.restaurant.domain.RestaurantRepositoryImplFactory;
import com.brarozo.restaurant.domain.RestaurantUseCases;
import com.brarozo.restaurant.domain.RestaurantUseCasesImpl;
import com.brarozo.restaurant.domain.RestaurantUseCasesImplFactory;
import com.brarozo.restaurant.info.di.RestaurantInfoPresenter;
import com.brarozo.restaurant.info.presenter.RestaurantInfoPresenterInjector;
import com.brarozo.restaurant.info.view.RestaurantInfoActivity;
import com.brarozo.restaurant.menu.presenter.MenuItemPresenter;
import com.brarozo.restaurant.menu.presenter.MenuItemPresenterInjector;
import com.brarozo.restaurant.menu.presenter.RestaurantMenuPresenter;
import com.brarozo.restaurant.menu.presenter.RestaurantMenuPresenterInjector;
import com.brarozo.restaurant.menu.view.RestaurantMenuActivity;
import com.brarozo.restaurant.search.presenter.SearchPresenter;
import com.brarozo.restaurant.search.presenter.SearchPresenterInjector;
import com.brarozo.restaurant.search.view.SearchActivity;
import com.brarozo.splash.data.SplashDataSource;
import com.brarozo.splash.data.SplashDataSourceImpl;
import com.brarozo.splash.data.SplashDataSourceImplFactory;
import com.brarozo.splash.data.SplashLocalDataSource;
import com.brarozo.splash.presenter.SplashPresenter;
import com.brarozo.splash.presenter.SplashPresenterInjector;
import com.brarozo.splash.usecase.SplashUseCases;
import com.brarozo.splash.usecase.SplashUseCasesImpl;
import com.brarozo.splash.usecase.SplashUseCasesImplFactory;
import com.brarozo.splash.view.SplashActivity;
import com.brarozo.status.presenter.OrderStatusPresenter;
import com.brarozo.status.presenter.OrderStatusPresenterInjector;
import com.brarozo.status.view.OrderStatusActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

// Application-wide dependency graph: app singletons, activity injectors and the per-activity presenter subcomponent.
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> applicationProvider;

  private Provider<AppConfig> appConfigProvider;

  private Provider<SharedPreferences> sessionPreferencesProvider;

  private Provider<SessionConfig> sessionConfigProvider;

  private Provider<SharedPreferences> splashPreferencesProvider;

  private Provider<SplashDataSourceImpl> splashDataSourceImplProvider;

  private Provider<SplashDataSource> splashDataSourceProvider;

  private Provider<SplashLocalDataSource> splashLocalDataSourceProvider;

  private Provider<SplashUseCasesImpl> splashUseCasesImplProvider;

  private Provider<SplashUseCases> splashUseCasesProvider;

  private Provider<LoginDataSourceImpl> loginDataSourceImplProvider;

  private Provider<LoginDataSource> loginDataSourceProvider;

  private Provider<AccountUseCasesImpl> accountUseCasesImplProvider;

  private Provider<AccountUseCases> accountUseCasesProvider;

  private Provider<SharedPreferences> addressPreferencesProvider;

  private Provider<AddressDataSourceImpl> addressDataSourceImplProvider;

  private Provider<AddressDataSource> addressDataSourceProvider;

  private Provider<MemoryStore> memoryStoreProvider;

  private Provider<AddressUseCasesImpl> addressUseCasesImplProvider;

  private Provider<AddressUseCases> addressUseCasesProvider;

  private Provider<NavigatorImpl> navigatorImplProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<SharedPreferences> historyPreferencesProvider;

  private Provider<HistoryDataSourceImpl> historyDataSourceImplProvider;

  private Provider<HistoryDataSource> historyDataSourceProvider;

  private Provider<HistoryUseCasesImpl> historyUseCasesImplProvider;

  private Provider<HistoryUseCases> historyUseCasesProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<SplashActivityModule.SplashActivitySubcomponent.Builder> splashSubcomponentBuilderProvider;

  private Provider<DeepLinkActivityModule.DeepLinkActivitySubcomponent.Builder> deepLinkSubcomponentBuilderProvider;

  private Provider<HomeActivityModule.HomeActivitySubcomponent.Builder> homeSubcomponentBuilderProvider;

  private Provider<OnboardingActivityModule.OnboardingActivitySubcomponent.Builder> onboardingSubcomponentBuilderProvider;

  private Provider<SearchActivityModule.SearchActivitySubcomponent.Builder> searchSubcomponentBuilderProvider;

  private Provider<ContentListDetailsActivityModule.ContentListDetailsActivitySubcomponent.Builder> contentListDetailsSubcomponentBuilderProvider;

  private Provider<ChooseAddressActivityModule.ChooseAddressActivitySubcomponent.Builder> chooseAddressSubcomponentBuilderProvider;

  private Provider<InsertAddressActivityModule.InsertAddressActivitySubcomponent.Builder> insertAddressSubcomponentBuilderProvider;

  private Provider<AddressComplementActivityModule.AddressComplementActivitySubcomponent.Builder> addressComplementSubcomponentBuilderProvider;

  private Provider<RestaurantMenuActivityModule.RestaurantMenuActivitySubcomponent.Builder> restaurantMenuSubcomponentBuilderProvider;

  private Provider<RestaurantInfoActivityModule.RestaurantInfoActivitySubcomponent.Builder> restaurantInfoSubcomponentBuilderProvider;

  private Provider<LoginActivityModule.LoginActivitySubcomponent.Builder> loginSubcomponentBuilderProvider;

  private Provider<EmailLoginActivityModule.EmailLoginActivitySubcomponent.Builder> emailLoginSubcomponentBuilderProvider;

  private Provider<EmailConfirmationActivityModule.EmailConfirmationActivitySubcomponent.Builder> emailConfirmationSubcomponentBuilderProvider;

  private Provider<RegisterActivityModule.RegisterActivitySubcomponent.Builder> registerSubcomponentBuilderProvider;

  private Provider<CartActivityModule.CartActivitySubcomponent.Builder> cartSubcomponentBuilderProvider;

  private Provider<MyAccountActivityModule.MyAccountActivitySubcomponent.Builder> myAccountSubcomponentBuilderProvider;

  private Provider<ChangePasswordActivityModule.ChangePasswordActivitySubcomponent.Builder> changePasswordSubcomponentBuilderProvider;

  private Provider<AccountInfoActivityModule.AccountInfoActivitySubcomponent.Builder> accountInfoSubcomponentBuilderProvider;

  private Provider<PaymentActivityModule.PaymentActivitySubcomponent.Builder> paymentSubcomponentBuilderProvider;

  private Provider<CreditCardManagerActivityModule.CreditCardManagerActivitySubcomponent.Builder> creditCardManagerSubcomponentBuilderProvider;

  private Provider<CreditCardInsertActivityModule.CreditCardInsertActivitySubcomponent.Builder> creditCardInsertSubcomponentBuilderProvider;

  private Provider<OrderHistoryActivityModule.OrderHistoryActivitySubcomponent.Builder> orderHistorySubcomponentBuilderProvider;

  private Provider<OrderDetailsActivityModule.OrderDetailsActivitySubcomponent.Builder> orderDetailsSubcomponentBuilderProvider;

  private Provider<WebViewActivityModule.WebViewActivitySubcomponent.Builder> webViewSubcomponentBuilderProvider;

  private Provider<OrderStatusActivityModule.OrderStatusActivitySubcomponent.Builder> orderStatusSubcomponentBuilderProvider;

  private Provider<UserPropertiesTracker> userPropertiesTrackerProvider;

  private Provider<AddressTracker> addressTrackerProvider;

  private Provider<EventTracker> eventTrackerProvider;

  private Provider<AppEventsImpl> appEventsImplProvider;

  private Provider<AppEvents> appEventsProvider;

  private UseCaseModule useCaseModule;

  private DataModule dataModule;

  private Provider<OrderDataSourceImpl> orderDataSourceImplProvider;

  private Provider<OrderDataSource> orderDataSourceProvider;

  private Application application;

  private PreferencesModule preferencesModule;

  private Provider<PaymentRemoteDataSource> paymentRemoteDataSourceProvider;

  private AnalyticsModule analyticsModule;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<CacheDatabase> cacheDatabaseProvider;

  private Provider<DiscoveryDao> discoveryDaoProvider;

  private Provider<DiscoveryService> discoveryServiceProvider;

  private Provider<RestaurantDao> restaurantDaoProvider;

  private Provider<DiscoveryRepositoryImpl> discoveryRepositoryImplProvider;

  private Provider<DiscoveryRepository> discoveryRepositoryProvider;

  private Provider<RestaurantService> restaurantServiceProvider;

  private Provider<RestaurantListDao> restaurantListDaoProvider;

  private Provider<RestaurantEvaluationDao> restaurantEvaluationDaoProvider;

  private Provider<RestaurantEvaluationsDao> restaurantEvaluationsDaoProvider;

  private Provider<RestaurantRepositoryImpl> restaurantRepositoryImplProvider;

  private Provider<RestaurantRepository> restaurantRepositoryProvider;

  private Provider<HomeUseCasesImpl> homeUseCasesImplProvider;

  private Provider<HomeUseCases> homeUseCasesProvider;

  private Provider<HomeViewModel> homeViewModelProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  private Provider viewModelFactoryProvider;

  /**
   * Everything is wired inside initialize, so no dependency is built here; objects are only
   * created later, when a provider's get() is first called.
   */
  private DaggerAppComponent(AppComponentBuilder builder) {
    initialize(builder);
  }

  public static AppComponent.Builder builder() {
    return new AppComponentBuilder();
  }

  /**
   * The map is rebuilt on each call. The capacity of 26 equals the number of put calls, so update
   * it when an activity is added or removed. An activity class that is not listed here cannot be
   * injected by the dispatching injector.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityInjectorMap() {
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(26)
        .put(SplashActivity.class, (Provider) splashSubcomponentBuilderProvider)
        .put(DeepLinkActivity.class, (Provider) deepLinkSubcomponentBuilderProvider)
        .put(HomeActivity.class, (Provider) homeSubcomponentBuilderProvider)
        .put(OnboardingActivity.class, (Provider) onboardingSubcomponentBuilderProvider)
        .put(SearchActivity.class, (Provider) searchSubcomponentBuilderProvider)
        .put(ContentListDetailsActivity.class, (Provider) contentListDetailsSubcomponentBuilderProvider)
        .put(ChooseAddressActivity.class, (Provider) chooseAddressSubcomponentBuilderProvider)
        .put(InsertAddressActivity.class, (Provider) insertAddressSubcomponentBuilderProvider)
        .put(AddressComplementActivity.class, (Provider) addressComplementSubcomponentBuilderProvider)
        .put(RestaurantMenuActivity.class, (Provider) restaurantMenuSubcomponentBuilderProvider)
        .put(RestaurantInfoActivity.class, (Provider) restaurantInfoSubcomponentBuilderProvider)
        .put(LoginActivity.class, (Provider) loginSubcomponentBuilderProvider)
        .put(EmailLoginActivity.class, (Provider) emailLoginSubcomponentBuilderProvider)
        .put(EmailConfirmationActivity.class, (Provider) emailConfirmationSubcomponentBuilderProvider)
        .put(RegisterActivity.class, (Provider) registerSubcomponentBuilderProvider)
        .put(CartActivity.class, (Provider) cartSubcomponentBuilderProvider)
        .put(MyAccountActivity.class, (Provider) myAccountSubcomponentBuilderProvider)
        .put(ChangePasswordActivity.class, (Provider) changePasswordSubcomponentBuilderProvider)
        .put(AccountInfoActivity.class, (Provider) accountInfoSubcomponentBuilderProvider)
        .put(PaymentActivity.class, (Provider) paymentSubcomponentBuilderProvider)
        .put(CreditCardManagerActivity.class, (Provider) creditCardManagerSubcomponentBuilderProvider)
        .put(CreditCardInsertActivity.class, (Provider) creditCardInsertSubcomponentBuilderProvider)
        .put(OrderHistoryActivity.class, (Provider) orderHistorySubcomponentBuilderProvider)
        .put(OrderDetailsActivity.class, (Provider) orderDetailsSubcomponentBuilderProvider)
        .put(WebViewActivity.class, (Provider) webViewSubcomponentBuilderProvider)
        .put(OrderStatusActivity.class, (Provider) orderStatusSubcomponentBuilderProvider)
        .build();
  }

  /**
   * A new dispatching injector is built over the activity map on every call.
   * injectCustomApplication calls this once per injection.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMap());
  }

  /**
   * The map is empty, so no support fragment has a registered factory. Injecting one through this
   * injector fails.
   */
  private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
  }

  /**
   * This is the same for framework fragments: the empty map means none can be injected.
   */
  private DispatchingAndroidInjector<android.app.Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap());
  }

  /**
   * This value is not cached, so each call asks the preferences module again, using the current
   * account use cases. A null return throws NullPointerException with the given message.
   */
  private SharedPreferences userPreferences() {
    return Preconditions.checkNotNull(preferencesModule.provideUserPreferences(application, accountUseCasesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A new credit card data source is built on every call. It is combined with freshly obtained
   * user preferences.
   */
  private CreditCardDataSourceImpl creditCardDataSourceImpl() {
    return new CreditCardDataSourceImpl(sessionConfigProvider.get(), userPreferences());
  }

  private CreditCardDataSource creditCardDataSource() {
    return Preconditions.checkNotNull(dataModule.provideCreditCardDataSource(creditCardDataSourceImpl()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The whole credit card chain is unscoped. Each presenter that calls creditCardUseCases() gets
   * its own instance, although the remote data source and the account use cases inside it are
   * shared.
   */
  private CreditCardUseCasesImpl creditCardUseCasesImpl() {
    return CreditCardUseCasesImplFactory.newCreditCardUseCasesImpl(creditCardDataSource(), paymentRemoteDataSourceProvider.get(), accountUseCasesProvider.get());
  }

  /**
   * A null return from the module throws NullPointerException instead of injecting null.
   */
  private CreditCardUseCases creditCardUseCases() {
    return Preconditions.checkNotNull(useCaseModule.provideCreditCardUseCases(creditCardUseCasesImpl()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each provider must be assigned before any later factory that takes it as an argument. The
   * factories keep the provider reference they are given, so moving a line above the field it
   * reads would capture null and fail on the first get(). DoubleCheck bindings keep one instance
   * with thread-safe locking. SingleCheck bindings keep one instance too, but two threads racing
   * on the first get() may each build one. Bare *ImplFactory providers are unscoped and build a
   * new object on every get(). They end up shared only because each is wrapped by a scoped binding
   * on the next line.
   */
  private void initialize(final AppComponentBuilder builder) {
    // The application comes straight from the builder. build() has already rejected a null one, so
    // InstanceFactory never holds null.
    this.applicationProvider = InstanceFactory.create(builder.application);
    this.appConfigProvider = DoubleCheck.provider(AppConfigFactory.create(builder.coreModule, applicationProvider));
    // The session preferences are shared. The session config, the login data source and, through
    // the subcomponent, the settings data source all read this same provider.
    this.sessionPreferencesProvider = SingleCheck.provider(SessionPreferencesFactory.create(builder.preferencesModule, applicationProvider));
    // The session config depends on the app config and the session preferences, so both must be
    // created above this line.
    this.sessionConfigProvider = DoubleCheck.provider(SessionConfigFactory.create(builder.coreModule, appConfigProvider, sessionPreferencesProvider, applicationProvider));
    this.splashPreferencesProvider = SingleCheck.provider(SplashPreferencesFactory.create(builder.preferencesModule, applicationProvider));
    this.splashDataSourceImplProvider = SplashDataSourceImplFactory.create(sessionConfigProvider, splashPreferencesProvider);
    this.splashDataSourceProvider = SingleCheck.provider(SplashDataSourceFactory.create(builder.dataModule, splashDataSourceImplProvider));
    this.splashLocalDataSourceProvider = SingleCheck.provider(SplashLocalDataSourceFactory.create(builder.dataModule, applicationProvider));
    this.splashUseCasesImplProvider = SplashUseCasesImplFactory.create(splashDataSourceProvider, splashLocalDataSourceProvider);
    this.splashUseCasesProvider = SingleCheck.provider(SplashUseCasesFactory.create(builder.useCaseModule, splashUseCasesImplProvider));
    this.loginDataSourceImplProvider = LoginDataSourceImplFactory.create(sessionConfigProvider, sessionPreferencesProvider);
    this.loginDataSourceProvider = SingleCheck.provider(LoginDataSourceFactory.create(builder.dataModule, loginDataSourceImplProvider));
    this.accountUseCasesImplProvider = AccountUseCasesImplFactory.create(loginDataSourceProvider);
    this.accountUseCasesProvider = SingleCheck.provider(AccountUseCasesFactory.create(builder.useCaseModule, accountUseCasesImplProvider));
    this.addressPreferencesProvider = SingleCheck.provider(AddressPreferencesFactory.create(builder.preferencesModule, applicationProvider));
    this.addressDataSourceImplProvider = AddressDataSourceImplFactory.create(sessionConfigProvider, addressPreferencesProvider);
    this.addressDataSourceProvider = SingleCheck.provider(AddressDataSourceFactory.create(builder.dataModule, addressDataSourceImplProvider));
    // MemoryStoreImplFactory.create() is unscoped. Only this SingleCheck wrapper keeps the memory
    // store to one instance.
    this.memoryStoreProvider = SingleCheck.provider(MemoryStoreFactory.create(builder.serviceModule, MemoryStoreImplFactory.create()));
    this.addressUseCasesImplProvider = AddressUseCasesImplFactory.create(addressDataSourceProvider, memoryStoreProvider);
    this.addressUseCasesProvider = SingleCheck.provider(AddressUseCasesFactory.create(builder.useCaseModule, addressUseCasesImplProvider));
    // The navigator depends on the splash use cases, so splashUseCasesProvider must be initialized
    // first.
    this.navigatorImplProvider = NavigatorImplFactory.create(splashUseCasesProvider);
    this.navigatorProvider = SingleCheck.provider(NavigatorFactory.create(builder.viewModule, navigatorImplProvider));
    this.historyPreferencesProvider = SingleCheck.provider(HistoryPreferencesFactory.create(builder.preferencesModule, applicationProvider));
    this.historyDataSourceImplProvider = HistoryDataSourceImplFactory.create(historyPreferencesProvider);
    this.historyDataSourceProvider = SingleCheck.provider(HistoryDataSourceFactory.create(builder.dataModule, historyDataSourceImplProvider));
    this.historyUseCasesImplProvider = HistoryUseCasesImplFactory.create(historyDataSourceProvider);
    this.historyUseCasesProvider = SingleCheck.provider(HistoryUseCasesFactory.create(builder.useCaseModule, historyUseCasesImplProvider));
    // The analytics tracker takes only the data module as input and has no other graph dependency.
    this.analyticsTrackerProvider = SingleCheck.provider(AnalyticsTrackerFactory.create(builder.dataModule));
    // Each get() returns a new builder, so every activity injection seeds its own builder. These
    // anonymous providers read no fields, so their position in initialize does not matter.
    this.splashSubcomponentBuilderProvider = new Provider<SplashActivityModule.SplashActivitySubcomponent.Builder>() {
      @Override
      public SplashActivityModule.SplashActivitySubcomponent.Builder get() {
        return new SplashSubcomponentBuilder();
      }
    };
    this.deepLinkSubcomponentBuilderProvider = new Provider<DeepLinkActivityModule.DeepLinkActivitySubcomponent.Builder>() {
      @Override
      public DeepLinkActivityModule.DeepLinkActivitySubcomponent.Builder get() {
        return new DeepLinkSubcomponentBuilder();
      }
    };
    this.homeSubcomponentBuilderProvider = new Provider<HomeActivityModule.HomeActivitySubcomponent.Builder>() {
      @Override
      public HomeActivityModule.HomeActivitySubcomponent.Builder get() {
        return new HomeSubcomponentBuilder();
      }
    };
    this.onboardingSubcomponentBuilderProvider = new Provider<OnboardingActivityModule.OnboardingActivitySubcomponent.Builder>() {
      @Override
      public OnboardingActivityModule.OnboardingActivitySubcomponent.Builder get() {
        return new OnboardingSubcomponentBuilder();
      }
    };
    this.searchSubcomponentBuilderProvider = new Provider<SearchActivityModule.SearchActivitySubcomponent.Builder>() {
      @Override
      public SearchActivityModule.SearchActivitySubcomponent.Builder get() {
        return new SearchSubcomponentBuilder();
      }
    };
    this.contentListDetailsSubcomponentBuilderProvider = new Provider<ContentListDetailsActivityModule.ContentListDetailsActivitySubcomponent.Builder>() {
      @Override
      public ContentListDetailsActivityModule.ContentListDetailsActivitySubcomponent.Builder get() {
        return new ContentListDetailsSubcomponentBuilder();
      }
    };
    this.chooseAddressSubcomponentBuilderProvider = new Provider<ChooseAddressActivityModule.ChooseAddressActivitySubcomponent.Builder>() {
      @Override
      public ChooseAddressActivityModule.ChooseAddressActivitySubcomponent.Builder get() {
        return new ChooseAddressSubcomponentBuilder();
      }
    };
    this.insertAddressSubcomponentBuilderProvider = new Provider<InsertAddressActivityModule.InsertAddressActivitySubcomponent.Builder>() {
      @Override
      public InsertAddressActivityModule.InsertAddressActivitySubcomponent.Builder get() {
        return new InsertAddressSubcomponentBuilder();
      }
    };
    this.addressComplementSubcomponentBuilderProvider = new Provider<AddressComplementActivityModule.AddressComplementActivitySubcomponent.Builder>() {
      @Override
      public AddressComplementActivityModule.AddressComplementActivitySubcomponent.Builder get() {
        return new AddressComplementSubcomponentBuilder();
      }
    };
    this.restaurantMenuSubcomponentBuilderProvider = new Provider<RestaurantMenuActivityModule.RestaurantMenuActivitySubcomponent.Builder>() {
      @Override
      public RestaurantMenuActivityModule.RestaurantMenuActivitySubcomponent.Builder get() {
        return new RestaurantMenuSubcomponentBuilder();
      }
    };
    this.restaurantInfoSubcomponentBuilderProvider = new Provider<RestaurantInfoActivityModule.RestaurantInfoActivitySubcomponent.Builder>() {
      @Override
      public RestaurantInfoActivityModule.RestaurantInfoActivitySubcomponent.Builder get() {
        return new RestaurantInfoSubcomponentBuilder();
      }
    };
    this.loginSubcomponentBuilderProvider = new Provider<LoginActivityModule.LoginActivitySubcomponent.Builder>() {
      @Override
      public LoginActivityModule.LoginActivitySubcomponent.Builder get() {
        return new LoginSubcomponentBuilder();
      }
    };
    this.emailLoginSubcomponentBuilderProvider = new Provider<EmailLoginActivityModule.EmailLoginActivitySubcomponent.Builder>() {
      @Override
      public EmailLoginActivityModule.EmailLoginActivitySubcomponent.Builder get() {
        return new EmailLoginSubcomponentBuilder();
      }
    };
    this.emailConfirmationSubcomponentBuilderProvider = new Provider<EmailConfirmationActivityModule.EmailConfirmationActivitySubcomponent.Builder>() {
      @Override
      public EmailConfirmationActivityModule.EmailConfirmationActivitySubcomponent.Builder get() {
        return new EmailConfirmationSubcomponentBuilder();
      }
    };
    this.registerSubcomponentBuilderProvider = new Provider<RegisterActivityModule.RegisterActivitySubcomponent.Builder>() {
      @Override
      public RegisterActivityModule.RegisterActivitySubcomponent.Builder get() {
        return new RegisterSubcomponentBuilder();
      }
    };
    this.cartSubcomponentBuilderProvider = new Provider<CartActivityModule.CartActivitySubcomponent.Builder>() {
      @Override
      public CartActivityModule.CartActivitySubcomponent.Builder get() {
        return new CartSubcomponentBuilder();
      }
    };
    this.myAccountSubcomponentBuilderProvider = new Provider<MyAccountActivityModule.MyAccountActivitySubcomponent.Builder>() {
      @Override
      public MyAccountActivityModule.MyAccountActivitySubcomponent.Builder get() {
        return new MyAccountSubcomponentBuilder();
      }
    };
    this.changePasswordSubcomponentBuilderProvider = new Provider<ChangePasswordActivityModule.ChangePasswordActivitySubcomponent.Builder>() {
      @Override
      public ChangePasswordActivityModule.ChangePasswordActivitySubcomponent.Builder get() {
        return new ChangePasswordSubcomponentBuilder();
      }
    };
    this.accountInfoSubcomponentBuilderProvider = new Provider<AccountInfoActivityModule.AccountInfoActivitySubcomponent.Builder>() {
      @Override
      public AccountInfoActivityModule.AccountInfoActivitySubcomponent.Builder get() {
        return new AccountInfoSubcomponentBuilder();
      }
    };
    this.paymentSubcomponentBuilderProvider = new Provider<PaymentActivityModule.PaymentActivitySubcomponent.Builder>() {
      @Override
      public PaymentActivityModule.PaymentActivitySubcomponent.Builder get() {
        return new PaymentSubcomponentBuilder();
      }
    };
    this.creditCardManagerSubcomponentBuilderProvider = new Provider<CreditCardManagerActivityModule.CreditCardManagerActivitySubcomponent.Builder>() {
      @Override
      public CreditCardManagerActivityModule.CreditCardManagerActivitySubcomponent.Builder get() {
        return new CreditCardManagerSubcomponentBuilder();
      }
    };
    this.creditCardInsertSubcomponentBuilderProvider = new Provider<CreditCardInsertActivityModule.CreditCardInsertActivitySubcomponent.Builder>() {
      @Override
      public CreditCardInsertActivityModule.CreditCardInsertActivitySubcomponent.Builder get() {
        return new CreditCardInsertSubcomponentBuilder();
      }
    };
    this.orderHistorySubcomponentBuilderProvider = new Provider<OrderHistoryActivityModule.OrderHistoryActivitySubcomponent.Builder>() {
      @Override
      public OrderHistoryActivityModule.OrderHistoryActivitySubcomponent.Builder get() {
        return new OrderHistorySubcomponentBuilder();
      }
    };
    this.orderDetailsSubcomponentBuilderProvider = new Provider<OrderDetailsActivityModule.OrderDetailsActivitySubcomponent.Builder>() {
      @Override
      public OrderDetailsActivityModule.OrderDetailsActivitySubcomponent.Builder get() {
        return new OrderDetailsSubcomponentBuilder();
      }
    };
    this.webViewSubcomponentBuilderProvider = new Provider<WebViewActivityModule.WebViewActivitySubcomponent.Builder>() {
      @Override
      public WebViewActivityModule.WebViewActivitySubcomponent.Builder get() {
        return new WebViewSubcomponentBuilder();
      }
    };
    this.orderStatusSubcomponentBuilderProvider = new Provider<OrderStatusActivityModule.OrderStatusActivitySubcomponent.Builder>() {
      @Override
      public OrderStatusActivityModule.OrderStatusActivitySubcomponent.Builder get() {
        return new OrderStatusSubcomponentBuilder();
      }
    };
    // The trackers below read addressUseCasesProvider and applicationProvider, which are both
    // assigned above.
    this.userPropertiesTrackerProvider = SingleCheck.provider(UserPropertiesTrackerFactory.create(builder.dataModule, applicationProvider, addressUseCasesProvider));
    this.addressTrackerProvider = SingleCheck.provider(AddressTrackerFactory.create(builder.dataModule, addressUseCasesProvider));
    this.eventTrackerProvider = SingleCheck.provider(EventTrackerFactory.create(builder.dataModule, applicationProvider));
    // The app events are built from the three trackers above. Those trackers must exist first.
    this.appEventsImplProvider = AppEventsImplFactory.create(userPropertiesTrackerProvider, addressTrackerProvider, eventTrackerProvider);
    this.appEventsProvider = SingleCheck.provider(AppEventsFactory.create(builder.serviceModule, appEventsImplProvider));
    // These modules and the application are copied to fields because creditCardUseCases(),
    // userPreferences() and CoreSubcomponentImpl use them after the builder is gone. Nothing reads
    // them during initialize, so assigning them this late is enough.
    this.useCaseModule = builder.useCaseModule;
    this.dataModule = builder.dataModule;
    // Both order bindings are DoubleCheck, so one OrderDataSourceImpl is shared app-wide under
    // thread-safe creation.
    this.orderDataSourceImplProvider = DoubleCheck.provider(OrderDataSourceImplFactory.create(sessionConfigProvider));
    this.orderDataSourceProvider = DoubleCheck.provider(OrderDataSourceFactory.create(builder.dataModule, orderDataSourceImplProvider));
    this.application = builder.application;
    this.preferencesModule = builder.preferencesModule;
    // The payment remote data source is a SingleCheck binding. It is shared by every credit card
    // use case built through creditCardUseCasesImpl().
    this.paymentRemoteDataSourceProvider = SingleCheck.provider(PaymentRemoteDataSourceFactory.create(builder.dataModule, applicationProvider, sessionConfigProvider));
    this.analyticsModule = builder.analyticsModule;
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutorsFactory.create(builder.coreModule));
    // The cache database is DoubleCheck, so only one instance is ever opened. All the DAO
    // providers below read it.
    this.cacheDatabaseProvider = DoubleCheck.provider(CacheDatabaseFactory.create(builder.databaseModule, applicationProvider));
    this.discoveryDaoProvider = SingleCheck.provider(DiscoveryDaoFactory.create(builder.databaseModule, cacheDatabaseProvider));
    this.discoveryServiceProvider = SingleCheck.provider(DiscoveryServiceFactory.create(builder.webServiceModule));
    this.restaurantDaoProvider = SingleCheck.provider(RestaurantDaoFactory.create(builder.databaseModule, cacheDatabaseProvider));
    // This line passes the unscoped accountUseCasesImplProvider, not the shared
    // accountUseCasesProvider. Each repository build therefore gets its own AccountUseCasesImpl
    // instance.
    this.discoveryRepositoryImplProvider = DiscoveryRepositoryImplFactory.create(appExecutorsProvider, discoveryDaoProvider, discoveryServiceProvider, restaurantDaoProvider, accountUseCasesImplProvider);
    this.discoveryRepositoryProvider = SingleCheck.provider(DiscoveryRepositoryFactory.create(builder.repositoryModule, discoveryRepositoryImplProvider));
    this.restaurantServiceProvider = SingleCheck.provider(RestaurantServiceFactory.create(builder.webServiceModule));
    this.restaurantListDaoProvider = SingleCheck.provider(RestaurantListDaoFactory.create(builder.databaseModule, cacheDatabaseProvider));
    this.restaurantEvaluationDaoProvider = SingleCheck.provider(RestaurantEvaluationDaoFactory.create(builder.databaseModule, cacheDatabaseProvider));
    this.restaurantEvaluationsDaoProvider = SingleCheck.provider(RestaurantEvaluationsDaoFactory.create(builder.databaseModule, cacheDatabaseProvider));
    // The restaurant repository needs the app executors, the restaurant service, four DAOs and the
    // address data source. All of them must be assigned above this line.
    this.restaurantRepositoryImplProvider = RestaurantRepositoryImplFactory.create(appExecutorsProvider, restaurantServiceProvider, restaurantDaoProvider, restaurantListDaoProvider, restaurantEvaluationDaoProvider, restaurantEvaluationsDaoProvider, addressDataSourceProvider);
    this.restaurantRepositoryProvider = SingleCheck.provider(RestaurantRepositoryFactory.create(builder.repositoryModule, restaurantRepositoryImplProvider));
    this.homeUseCasesImplProvider = HomeUseCasesImplFactory.create(discoveryRepositoryProvider, restaurantRepositoryProvider);
    this.homeUseCasesProvider = SingleCheck.provider(HomeUseCasesFactory.create(builder.useCaseModule, homeUseCasesImplProvider));
    // The home view model provider is unscoped, so each get() builds a new HomeViewModel.
    this.homeViewModelProvider = HomeViewModelFactory.create(homeUseCasesProvider, accountUseCasesProvider, addressUseCasesProvider);
    // The map has exactly one entry. A ViewModel class missing from this map cannot be produced by
    // the factory built below. The initial size of 1 matches the single put.
    this.viewModelMapProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
        .put(HomeViewModel.class, (Provider) homeViewModelProvider)
        .build();
    // The factory is stored as a raw Provider. Every activity injector casts it to
    // ViewModelProvider.Factory, and all of them share the one DoubleCheck instance.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryProvider.create(viewModelMapProvider));
  }

  @Override
  public NotificationHandler inject(NotificationHandler notificationHandler) {
    // This returns the same handler after its splash use cases are set.
    return injectNotificationHandler(notificationHandler);
  }

  @Override
  public void inject(InvalidateUserReceiver receiver) {
    injectInvalidateUserReceiver(receiver);
  }

  @Override
  public AddressUseCases addressUseCases() {
    return addressUseCasesProvider.get();
  }

  @Override
  public AccountUseCases accountUseCases() {
    return accountUseCasesProvider.get();
  }

  @Override
  public AnalyticsTracker analyticsTracker() {
    return analyticsTrackerProvider.get();
  }

  @Override
  public void inject(CustomApplication application) {
    injectCustomApplication(application);
  }

  @Override
  public CoreSubcomponent coreSubcomponent(ActivityModule activityModule) {
    return new CoreSubcomponentImpl(activityModule);
  }

  /**
   * The splash use cases are resolved at injection time. Injecting twice sets the same shared
   * instance again.
   */
  private NotificationHandler injectNotificationHandler(NotificationHandler instance) {
    NotificationHandlerInjector.injectSplashUseCases(instance, splashUseCasesProvider.get());
    return instance;
  }

  private InvalidateUserReceiver injectInvalidateUserReceiver(InvalidateUserReceiver instance) {
    InvalidateUserReceiverInjector.injectAccountUseCases(instance, accountUseCasesProvider.get());
    InvalidateUserReceiverInjector.injectAddressUseCases(instance, addressUseCasesProvider.get());
    InvalidateUserReceiverInjector.injectNavigator(instance, navigatorProvider.get());
    return instance;
  }

  /**
   * Each of the three injectors is built fresh per call. The use cases and the app events injected
   * here are the shared singletons.
   */
  private CustomApplication injectCustomApplication(CustomApplication instance) {
    CustomApplicationInjector.injectActivityInjector(instance, activityInjector());
    CustomApplicationInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
    CustomApplicationInjector.injectFragmentInjector(instance, fragmentInjector());
    CustomApplicationInjector.injectAccountUseCases(instance, accountUseCasesProvider.get());
    CustomApplicationInjector.injectAddressUseCases(instance, addressUseCasesProvider.get());
    CustomApplicationInjector.injectAppEvents(instance, appEventsProvider.get());
    return instance;
  }

  /**
   * This subcomponent ignores the seeded activity and injects only the shared view model factory.
   * The same pattern applies to every activity subcomponent below except the deep link one.
   */
  private final class OrderStatusSubcomponentImpl implements OrderStatusActivityModule.OrderStatusActivitySubcomponent {
    private OrderStatusSubcomponentImpl(OrderStatusSubcomponentBuilder builder) {}

    @Override
    public void inject(OrderStatusActivity activity) {
      injectOrderStatusActivity(activity);
    }

    private OrderStatusActivity injectOrderStatusActivity(OrderStatusActivity instance) {
      // The cast holds because viewModelFactoryProvider wraps ViewModelFactoryProvider, whose
      // product is used as a ViewModelProvider.Factory.
      PresenterViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class OrderStatusSubcomponentBuilder extends OrderStatusActivityModule.OrderStatusActivitySubcomponent.Builder {
    private OrderStatusActivity activity;

    @Override
    public OrderStatusActivityModule.OrderStatusActivitySubcomponent build() {
      // build() refuses to run until seedInstance has stored a non-null activity. The exception
      // message names the activity class.
      if (activity == null) {
        throw new IllegalStateException(OrderStatusActivity.class.getCanonicalName() + " must be set");
      }
      return new OrderStatusSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OrderStatusActivity activity) {
      // A null activity throws NullPointerException here, so build() can only fail when
      // seedInstance was never called.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class WebViewSubcomponentImpl implements WebViewActivityModule.WebViewActivitySubcomponent {
    private WebViewSubcomponentImpl(WebViewSubcomponentBuilder builder) {}

    @Override
    public void inject(WebViewActivity activity) {
      injectWebViewActivity(activity);
    }

    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      PresenterViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class WebViewSubcomponentBuilder extends WebViewActivityModule.WebViewActivitySubcomponent.Builder {
    private WebViewActivity activity;

    @Override
    public WebViewActivityModule.WebViewActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(WebViewActivity.class.getCanonicalName() + " must be set");
      }
      return new WebViewSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WebViewActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class OrderDetailsSubcomponentImpl implements OrderDetailsActivityModule.OrderDetailsActivitySubcomponent {
    private OrderDetailsSubcomponentImpl(OrderDetailsSubcomponentBuilder builder) {}

    @Override
    public void inject(OrderDetailsActivity activity) {
      injectOrderDetailsActivity(activity);
    }

    private OrderDetailsActivity injectOrderDetailsActivity(OrderDetailsActivity instance) {
      PresenterViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class OrderDetailsSubcomponentBuilder extends OrderDetailsActivityModule.OrderDetailsActivitySubcomponent.Builder {
    private OrderDetailsActivity activity;

    @Override
    public OrderDetailsActivityModule.OrderDetailsActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(OrderDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new OrderDetailsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OrderDetailsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class OrderHistorySubcomponentImpl implements OrderHistoryActivityModule.OrderHistoryActivitySubcomponent {
    private OrderHistorySubcomponentImpl(OrderHistorySubcomponentBuilder builder) {}

    @Override
    public void inject(OrderHistoryActivity activity) {
      injectOrderHistoryActivity(activity);
    }

    private OrderHistoryActivity injectOrderHistoryActivity(OrderHistoryActivity instance) {
      PresenterViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class OrderHistorySubcomponentBuilder extends OrderHistoryActivityModule.OrderHistoryActivitySubcomponent.Builder {
    private OrderHistoryActivity activity;

    @Override
    public OrderHistoryActivityModule.OrderHistoryActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(OrderHistoryActivity.class.getCanonicalName() + " must be set");
      }
      return new OrderHistorySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OrderHistoryActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class CreditCardInsertSubcomponentImpl implements CreditCardInsertActivityModule.CreditCardInsertActivitySubcomponent {
    private CreditCardInsertSubcomponentImpl(CreditCardInsertSubcomponentBuilder builder) {}

    @Override
    public void inject(CreditCardInsertActivity activity) {
      injectCreditCardInsertActivity(activity);
    }

    private CreditCardInsertActivity injectCreditCardInsertActivity(CreditCardInsertActivity instance) {
      PresenterViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class CreditCardInsertSubcomponentBuilder extends CreditCardInsertActivityModule.CreditCardInsertActivitySubcomponent.Builder {
    private CreditCardInsertActivity activity;

    @Override
    public CreditCardInsertActivityModule.CreditCardInsertActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(CreditCardInsertActivity.class.getCanonicalName() + " must be set");
      }
      return new CreditCardInsertSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CreditCardInsertActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class CreditCardManagerSubcomponentImpl implements CreditCardManagerActivityModule.CreditCardManagerActivitySubcomponent {
    private CreditCardManagerSubcomponentImpl(CreditCardManagerSubcomponentBuilder builder) {}

    @Override
    public void inject(CreditCardManagerActivity activity) {
      injectCreditCardManagerActivity(activity);
    }

    private CreditCardManagerActivity injectCreditCardManagerActivity(CreditCardManagerActivity instance) {
      PresenterViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class CreditCardManagerSubcomponentBuilder extends CreditCardManagerActivityModule.CreditCardManagerActivitySubcomponent.Builder {
    private CreditCardManagerActivity activity;

    @Override
    public CreditCardManagerActivityModule.CreditCardManagerActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(CreditCardManagerActivity.class.getCanonicalName() + " must be set");
      }
      return new CreditCardManagerSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CreditCardManagerActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class PaymentSubcomponentImpl implements PaymentActivityModule.PaymentActivitySubcomponent {
    private PaymentSubcomponentImpl(PaymentSubcomponentBuilder builder) {}

    @Override
    public void inject(PaymentActivity activity) {
      injectPaymentActivity(activity);
    }

    private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
      PresenterViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class PaymentSubcomponentBuilder extends PaymentActivityModule.PaymentActivitySubcomponent.Builder {
    private PaymentActivity activity;

    @Override
    public PaymentActivityModule.PaymentActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(PaymentActivity.class.getCanonicalName() + " must be set");
      }
      return new PaymentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PaymentActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class AccountInfoSubcomponentImpl implements AccountInfoActivityModule.AccountInfoActivitySubcomponent {
    private AccountInfoSubcomponentImpl(AccountInfoSubcomponentBuilder builder) {}

    @Override
    public void inject(AccountInfoActivity activity) {
      injectAccountInfoActivity(activity);
    }

    private AccountInfoActivity injectAccountInfoActivity(AccountInfoActivity instance) {
      PresenterViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class AccountInfoSubcomponentBuilder extends AccountInfoActivityModule.AccountInfoActivitySubcomponent.Builder {
    private AccountInfoActivity activity;

    @Override
    public AccountInfoActivityModule.AccountInfoActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(AccountInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountInfoSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountInfoActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class ChangePasswordSubcomponentImpl implements ChangePasswordActivityModule.ChangePasswordActivitySubcomponent {
    private ChangePasswordSubcomponentImpl(ChangePasswordSubcomponentBuilder builder) {}

    @Override
    public void inject(ChangePasswordActivity activity) {
      injectChangePasswordActivity(activity);
    }

    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
      PresenterViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ChangePasswordSubcomponentBuilder extends ChangePasswordActivityModule.ChangePasswordActivitySubcomponent.Builder {
    private ChangePasswordActivity activity;

    @Override
    public ChangePasswordActivityModule.ChangePasswordActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(ChangePasswordActivity.class.getCanonicalName() + " must be set");
      }
      return new ChangePasswordSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChangePasswordActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class MyAccountSubcomponentImpl implements MyAccountActivityModule.MyAccountActivitySubcomponent {
    private MyAccountSubcomponentImpl(MyAccountSubcomponentBuilder builder) {}

    @Override
    public void inject(MyAccountActivity activity) {
      injectMyAccountActivity(activity);
    }

    private MyAccountActivity injectMyAccountActivity(MyAccountActivity instance) {
      PresenterViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class MyAccountSubcomponentBuilder extends MyAccountActivityModule.MyAccountActivitySubcomponent.Builder {
    private MyAccountActivity activity;

    @Override
    public MyAccountActivityModule.MyAccountActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(MyAccountActivity.class.getCanonicalName() + " must be set");
      }
      return new MyAccountSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyAccountActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class CartSubcomponentImpl implements CartActivityModule.CartActivitySubcomponent {
    private CartSubcomponentImpl(CartSubcomponentBuilder builder) {}

    @Override
    public void inject(CartActivity activity) {
      injectCartActivity(activity);
    }

    private CartActivity injectCartActivity(CartActivity instance) {
      PresenterViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class CartSubcomponentBuilder extends CartActivityModule.CartActivitySubcomponent.Builder {
    private CartActivity activity;

    @Override
    public CartActivityModule.CartActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(CartActivity.class.getCanonicalName() + " must be set");
      }
      return new CartSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CartActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class RegisterSubcomponentImpl implements RegisterActivityModule.RegisterActivitySubcomponent {
    private RegisterSubcomponentImpl(RegisterSubcomponentBuilder builder) {}

    @Override
    public void inject(RegisterActivity activity) {
      injectRegisterActivity(activity);
    }

    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      PresenterViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class RegisterSubcomponentBuilder extends RegisterActivityModule.RegisterActivitySubcomponent.Builder {
    private RegisterActivity activity;

    @Override
    public RegisterActivityModule.RegisterActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(RegisterActivity.class.getCanonicalName() + " must be set");
      }
      return new RegisterSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RegisterActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class EmailConfirmationSubcomponentImpl implements EmailConfirmationActivityModule.EmailConfirmationActivitySubcomponent {
    private EmailConfirmationSubcomponentImpl(EmailConfirmationSubcomponentBuilder builder) {}

    @Override
    public void inject(EmailConfirmationActivity activity) {
      injectEmailConfirmationActivity(activity);
    }

    private EmailConfirmationActivity injectEmailConfirmationActivity(EmailConfirmationActivity instance) {
      PresenterViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class EmailConfirmationSubcomponentBuilder extends EmailConfirmationActivityModule.EmailConfirmationActivitySubcomponent.Builder {
    private EmailConfirmationActivity activity;

    @Override
    public EmailConfirmationActivityModule.EmailConfirmationActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(EmailConfirmationActivity.class.getCanonicalName() + " must be set");
      }
      return new EmailConfirmationSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EmailConfirmationActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class EmailLoginSubcomponentImpl implements EmailLoginActivityModule.EmailLoginActivitySubcomponent {
    private EmailLoginSubcomponentImpl(EmailLoginSubcomponentBuilder builder) {}

    @Override
    public void inject(EmailLoginActivity activity) {
      injectEmailLoginActivity(activity);
    }

    private EmailLoginActivity injectEmailLoginActivity(EmailLoginActivity instance) {
      PresenterViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class EmailLoginSubcomponentBuilder extends EmailLoginActivityModule.EmailLoginActivitySubcomponent.Builder {
    private EmailLoginActivity activity;

    @Override
    public EmailLoginActivityModule.EmailLoginActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(EmailLoginActivity.class.getCanonicalName() + " must be set");
      }
      return new EmailLoginSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EmailLoginActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class LoginSubcomponentImpl implements LoginActivityModule.LoginActivitySubcomponent {
    private LoginSubcomponentImpl(LoginSubcomponentBuilder builder) {}

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      PresenterViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class LoginSubcomponentBuilder extends LoginActivityModule.LoginActivitySubcomponent.Builder {
    private LoginActivity activity;

    @Override
    public LoginActivityModule.LoginActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class RestaurantInfoSubcomponentImpl implements RestaurantInfoActivityModule.RestaurantInfoActivitySubcomponent {
    private RestaurantInfoSubcomponentImpl(RestaurantInfoSubcomponentBuilder builder) {}

    @Override
    public void inject(RestaurantInfoActivity activity) {
      injectRestaurantInfoActivity(activity);
    }

    private RestaurantInfoActivity injectRestaurantInfoActivity(RestaurantInfoActivity instance) {
      PresenterViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class RestaurantInfoSubcomponentBuilder extends RestaurantInfoActivityModule.RestaurantInfoActivitySubcomponent.Builder {
    private RestaurantInfoActivity activity;

    @Override
    public RestaurantInfoActivityModule.RestaurantInfoActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(RestaurantInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new RestaurantInfoSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RestaurantInfoActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class RestaurantMenuSubcomponentImpl implements RestaurantMenuActivityModule.RestaurantMenuActivitySubcomponent {
    private RestaurantMenuSubcomponentImpl(RestaurantMenuSubcomponentBuilder builder) {}

    @Override
    public void inject(RestaurantMenuActivity activity) {
      injectRestaurantMenuActivity(activity);
    }

    private RestaurantMenuActivity injectRestaurantMenuActivity(RestaurantMenuActivity instance) {
      PresenterViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class RestaurantMenuSubcomponentBuilder extends RestaurantMenuActivityModule.RestaurantMenuActivitySubcomponent.Builder {
    private RestaurantMenuActivity activity;

    @Override
    public RestaurantMenuActivityModule.RestaurantMenuActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(RestaurantMenuActivity.class.getCanonicalName() + " must be set");
      }
      return new RestaurantMenuSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RestaurantMenuActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class AddressComplementSubcomponentImpl implements AddressComplementActivityModule.AddressComplementActivitySubcomponent {
    private AddressComplementSubcomponentImpl(AddressComplementSubcomponentBuilder builder) {}

    @Override
    public void inject(AddressComplementActivity activity) {
      injectAddressComplementActivity(activity);
    }

    private AddressComplementActivity injectAddressComplementActivity(AddressComplementActivity instance) {
      PresenterViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class AddressComplementSubcomponentBuilder extends AddressComplementActivityModule.AddressComplementActivitySubcomponent.Builder {
    private AddressComplementActivity activity;

    @Override
    public AddressComplementActivityModule.AddressComplementActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(AddressComplementActivity.class.getCanonicalName() + " must be set");
      }
      return new AddressComplementSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddressComplementActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class InsertAddressSubcomponentImpl implements InsertAddressActivityModule.InsertAddressActivitySubcomponent {
    private InsertAddressSubcomponentImpl(InsertAddressSubcomponentBuilder builder) {}

    @Override
    public void inject(InsertAddressActivity activity) {
      injectInsertAddressActivity(activity);
    }

    private InsertAddressActivity injectInsertAddressActivity(InsertAddressActivity instance) {
      PresenterViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class InsertAddressSubcomponentBuilder extends InsertAddressActivityModule.InsertAddressActivitySubcomponent.Builder {
    private InsertAddressActivity activity;

    @Override
    public InsertAddressActivityModule.InsertAddressActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(InsertAddressActivity.class.getCanonicalName() + " must be set");
      }
      return new InsertAddressSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(InsertAddressActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class ChooseAddressSubcomponentImpl implements ChooseAddressActivityModule.ChooseAddressActivitySubcomponent {
    private ChooseAddressSubcomponentImpl(ChooseAddressSubcomponentBuilder builder) {}

    @Override
    public void inject(ChooseAddressActivity activity) {
      injectChooseAddressActivity(activity);
    }

    private ChooseAddressActivity injectChooseAddressActivity(ChooseAddressActivity instance) {
      PresenterViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ChooseAddressSubcomponentBuilder extends ChooseAddressActivityModule.ChooseAddressActivitySubcomponent.Builder {
    private ChooseAddressActivity activity;

    @Override
    public ChooseAddressActivityModule.ChooseAddressActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(ChooseAddressActivity.class.getCanonicalName() + " must be set");
      }
      return new ChooseAddressSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChooseAddressActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class ContentListDetailsSubcomponentImpl implements ContentListDetailsActivityModule.ContentListDetailsActivitySubcomponent {
    private ContentListDetailsSubcomponentImpl(ContentListDetailsSubcomponentBuilder builder) {}

    @Override
    public void inject(ContentListDetailsActivity activity) {
      injectContentListDetailsActivity(activity);
    }

    private ContentListDetailsActivity injectContentListDetailsActivity(ContentListDetailsActivity instance) {
      PresenterViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ContentListDetailsSubcomponentBuilder extends ContentListDetailsActivityModule.ContentListDetailsActivitySubcomponent.Builder {
    private ContentListDetailsActivity activity;

    @Override
    public ContentListDetailsActivityModule.ContentListDetailsActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(ContentListDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new ContentListDetailsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ContentListDetailsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class SearchSubcomponentImpl implements SearchActivityModule.SearchActivitySubcomponent {
    private SearchSubcomponentImpl(SearchSubcomponentBuilder builder) {}

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      PresenterViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class SearchSubcomponentBuilder extends SearchActivityModule.SearchActivitySubcomponent.Builder {
    private SearchActivity activity;

    @Override
    public SearchActivityModule.SearchActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(SearchActivity.class.getCanonicalName() + " must be set");
      }
      return new SearchSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class OnboardingSubcomponentImpl implements OnboardingActivityModule.OnboardingActivitySubcomponent {
    private OnboardingSubcomponentImpl(OnboardingSubcomponentBuilder builder) {}

    @Override
    public void inject(OnboardingActivity activity) {
      injectOnboardingActivity(activity);
    }

    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      PresenterViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class OnboardingSubcomponentBuilder extends OnboardingActivityModule.OnboardingActivitySubcomponent.Builder {
    private OnboardingActivity activity;

    @Override
    public OnboardingActivityModule.OnboardingActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(OnboardingActivity.class.getCanonicalName() + " must be set");
      }
      return new OnboardingSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OnboardingActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class HomeSubcomponentImpl implements HomeActivityModule.HomeActivitySubcomponent {
    private HomeSubcomponentImpl(HomeSubcomponentBuilder builder) {}

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    private HomeActivity injectHomeActivity(HomeActivity instance) {
      PresenterViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class HomeSubcomponentBuilder extends HomeActivityModule.HomeActivitySubcomponent.Builder {
    private HomeActivity activity;

    @Override
    public HomeActivityModule.HomeActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class DeepLinkSubcomponentImpl implements DeepLinkActivityModule.DeepLinkActivitySubcomponent {
    private DeepLinkSubcomponentImpl(DeepLinkSubcomponentBuilder builder) {}

    // The deep link activity has no injected members.
    @Override
    public void inject(DeepLinkActivity activity) {}
  }

  /**
   * The deep link activity must be seeded like the others, even though its subcomponent injects
   * nothing.
   */
  private final class DeepLinkSubcomponentBuilder extends DeepLinkActivityModule.DeepLinkActivitySubcomponent.Builder {
    private DeepLinkActivity activity;

    @Override
    public DeepLinkActivityModule.DeepLinkActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(DeepLinkActivity.class.getCanonicalName() + " must be set");
      }
      return new DeepLinkSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DeepLinkActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class SplashSubcomponentImpl implements SplashActivityModule.SplashActivitySubcomponent {
    private SplashSubcomponentImpl(SplashSubcomponentBuilder builder) {}

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      PresenterViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class SplashSubcomponentBuilder extends SplashActivityModule.SplashActivitySubcomponent.Builder {
    private SplashActivity activity;

    @Override
    public SplashActivityModule.SplashActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  // Per-activity graph that wires the presenters.
  private final class CoreSubcomponentImpl implements CoreSubcomponent {
    /**
     * The activity module is required. BackgroundTaskExecutor, RuntimePermissions and
     * PermissionUseCases are built from it.
     */
    private final ActivityModule activityModule;

    private Provider<BackgroundTaskExecutor> backgroundTaskExecutorProvider;

    private Provider<EventLogger> eventLoggerProvider;

    private Provider<SessionEventsImpl> sessionEventsImplProvider;

    private Provider<SessionEvents> sessionEventsProvider;

    private Provider<OrderUseCasesImpl> orderUseCasesImplProvider;

    private Provider<OrderUseCases> orderUseCasesProvider;

    private Provider<RestaurantDataSourceImpl> restaurantDataSourceImplProvider;

    private Provider<RestaurantDataSource> restaurantDataSourceProvider;

    private Provider<RestaurantUseCasesImpl> restaurantUseCasesImplProvider;

    private Provider<RestaurantUseCases> restaurantUseCasesProvider;

    private Provider<LocationDataSource> locationDataSourceProvider;

    private Provider<LocationUseCasesImpl> locationUseCasesImplProvider;

    private Provider<LocationUseCases> locationUseCasesProvider;

    private Provider<SharedPreferences> storePreferencesProvider;

    private Provider<PreferenceStoreImpl> preferenceStoreImplProvider;

    private Provider<PreferenceStore> preferenceStoreProvider;

    private Provider<RuntimePermissions> runtimePermissionsProvider;

    private Provider<PermissionUseCasesImpl> permissionUseCasesImplProvider;

    private Provider<PermissionUseCases> permissionUseCasesProvider;

    private Provider<ScreenEventsImpl> screenEventsImplProvider;

    private Provider<ScreenEvents> screenEventsProvider;

    private Provider<ListsDataSourceImpl> listsDataSourceImplProvider;

    private Provider<ListsDataSource> listsDataSourceProvider;

    private Provider<ListsUseCasesImpl> listsUseCasesImplProvider;

    private Provider<ListsUseCases> listsUseCasesProvider;

    private Provider<EcommerceTrackerImpl> ecommerceTrackerImplProvider;

    private Provider<EcommerceTracker> ecommerceTrackerProvider;

    private Provider<EcommerceEventsImpl> ecommerceEventsImplProvider;

    private Provider<EcommerceEvents> ecommerceEventsProvider;

    private Provider<SettingsDataSourceImpl> settingsDataSourceImplProvider;

    private Provider<SettingsDataSource> settingsDataSourceProvider;

    private Provider<SettingsUseCasesImpl> settingsUseCasesImplProvider;

    private Provider<SettingsUseCases> settingsUseCasesProvider;

    private Provider<HomeEventsImpl> homeEventsImplProvider;

    private Provider<HomeEvents> homeEventsProvider;

    /**
     * A null module fails immediately with NullPointerException, before any provider is created.
     */
    private CoreSubcomponentImpl(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize();
    }

    /**
     * These bindings live only as long as this subcomponent instance. For example, the session
     * events, screen events and order use cases are each one per subcomponent, while the parent
     * providers they read are app-wide. As in the parent component, each provider must be assigned
     * before the factory that takes it.
     */
    private void initialize() {
      // This executor is DoubleCheck on the activity module, so every presenter injected through
      // this subcomponent shares one executor.
      this.backgroundTaskExecutorProvider = DoubleCheck.provider(BackgroundTaskExecutorFactory.create(activityModule));
      // EventLoggerImplFactory.create() is unscoped. The SingleCheck wrapper keeps the event
      // logger to one per subcomponent.
      this.eventLoggerProvider = SingleCheck.provider(EventLoggerFactory.create(dataModule, EventLoggerImplFactory.create()));
      // The session events combine the parent's three trackers with the local event logger, so the
      // logger must be assigned first.
      this.sessionEventsImplProvider = SessionEventsImplFactory.create(eventTrackerProvider, userPropertiesTrackerProvider, addressTrackerProvider, eventLoggerProvider);
      this.sessionEventsProvider = SingleCheck.provider(SessionEventsFactory.create(useCaseModule, sessionEventsImplProvider));
      // The order use cases read the parent's shared DoubleCheck order data source together with
      // the address and account use cases.
      this.orderUseCasesImplProvider = OrderUseCasesImplFactory.create(orderDataSourceProvider, addressUseCasesProvider, accountUseCasesProvider);
      this.orderUseCasesProvider = SingleCheck.provider(OrderUseCasesFactory.create(useCaseModule, orderUseCasesImplProvider));
      this.restaurantDataSourceImplProvider = RestaurantDataSourceImplFactory.create(sessionConfigProvider);
      this.restaurantDataSourceProvider = SingleCheck.provider(RestaurantDataSourceFactory.create(dataModule, restaurantDataSourceImplProvider));
      this.restaurantUseCasesImplProvider = RestaurantUseCasesImplFactory.create(restaurantDataSourceProvider, splashUseCasesProvider);
      this.restaurantUseCasesProvider = SingleCheck.provider(RestaurantUseCasesFactory.create(useCaseModule, restaurantUseCasesImplProvider));
      this.locationDataSourceProvider = SingleCheck.provider(LocationDataSourceFactory.create(dataModule, applicationProvider));
      this.locationUseCasesImplProvider = LocationUseCasesImplFactory.create(locationDataSourceProvider);
      this.locationUseCasesProvider = SingleCheck.provider(LocationUseCasesFactory.create(useCaseModule, locationUseCasesImplProvider));
      // The store preferences are scoped to this subcomponent, not to the app.
      this.storePreferencesProvider = SingleCheck.provider(StorePreferencesFactory.create(preferencesModule, applicationProvider));
      this.preferenceStoreImplProvider = PreferenceStoreImplFactory.create(storePreferencesProvider);
      this.preferenceStoreProvider = SingleCheck.provider(PreferenceStoreFactory.create(dataModule, preferenceStoreImplProvider));
      // The runtime permissions must exist before permissionUseCasesImplProvider, which captures
      // this provider on the next lines.
      this.runtimePermissionsProvider = DoubleCheck.provider(RuntimePermissionsFactory.create(activityModule));
      this.permissionUseCasesImplProvider = PermissionUseCasesImplFactory.create(preferenceStoreProvider, runtimePermissionsProvider);
      // The permission use cases are provided through the activity module and are DoubleCheck, so
      // they are one per subcomponent.
      this.permissionUseCasesProvider = DoubleCheck.provider(PermissionUseCasesFactory.create(activityModule, permissionUseCasesImplProvider));
      this.screenEventsImplProvider = ScreenEventsImplFactory.create(eventTrackerProvider);
      this.screenEventsProvider = SingleCheck.provider(ScreenEventsFactory.create(useCaseModule, screenEventsImplProvider));
      this.listsDataSourceImplProvider = ListsDataSourceImplFactory.create(sessionConfigProvider);
      this.listsDataSourceProvider = SingleCheck.provider(ListsDataSourceFactory.create(dataModule, listsDataSourceImplProvider));
      this.listsUseCasesImplProvider = ListsUseCasesImplFactory.create(listsDataSourceProvider);
      this.listsUseCasesProvider = SingleCheck.provider(ListsUseCasesFactory.create(useCaseModule, listsUseCasesImplProvider));
      this.ecommerceTrackerImplProvider = EcommerceTrackerImplFactory.create(eventTrackerProvider);
      this.ecommerceTrackerProvider = SingleCheck.provider(EcommerceTrackerFactory.create(dataModule, ecommerceTrackerImplProvider));
      this.ecommerceEventsImplProvider = EcommerceEventsImplFactory.create(ecommerceTrackerProvider);
      this.ecommerceEventsProvider = SingleCheck.provider(EcommerceEventsFactory.create(useCaseModule, ecommerceEventsImplProvider));
      this.settingsDataSourceImplProvider = SettingsDataSourceImplFactory.create(sessionPreferencesProvider);
      this.settingsDataSourceProvider = SingleCheck.provider(SettingsDataSourceFactory.create(dataModule, settingsDataSourceImplProvider));
      this.settingsUseCasesImplProvider = SettingsUseCasesImplFactory.create(settingsDataSourceProvider);
      this.settingsUseCasesProvider = SingleCheck.provider(SettingsUseCasesFactory.create(useCaseModule, settingsUseCasesImplProvider));
      this.homeEventsImplProvider = HomeEventsImplFactory.create(eventTrackerProvider);
      // The home events come from the analytics module copied into the parent during initialize.
      this.homeEventsProvider = SingleCheck.provider(HomeEventsFactory.create(analyticsModule, homeEventsImplProvider));
    }

    @Override
    public SplashPresenter inject(SplashPresenter presenter) {
      return injectSplashPresenter(presenter);
    }

    @Override
    public ContentListPresenter inject(ContentListPresenter presenter) {
      return injectContentListPresenter(presenter);
    }

    @Override
    public CartPresenter inject(CartPresenter presenter) {
      return injectCartPresenter(presenter);
    }

    @Override
    public MyAccountPresenter inject(MyAccountPresenter presenter) {
      return injectMyAccountPresenter(presenter);
    }

    @Override
    public PaymentPresenter inject(PaymentPresenter presenter) {
      return injectPaymentPresenter(presenter);
    }

    @Override
    public SearchPresenter inject(SearchPresenter presenter) {
      return injectSearchPresenter(presenter);
    }

    @Override
    public RestaurantMenuPresenter inject(RestaurantMenuPresenter presenter) {
      return injectRestaurantMenuPresenter(presenter);
    }

    @Override
    public RestaurantInfoPresenter inject(RestaurantInfoPresenter presenter) {
      return injectRestaurantInfoPresenter(presenter);
    }

    @Override
    public LoginPresenter inject(LoginPresenter presenter) {
      return injectLoginPresenter(presenter);
    }

    @Override
    public OrderStatusPresenter inject(OrderStatusPresenter presenter) {
      return injectOrderStatusPresenter(presenter);
    }

    @Override
    public AccountInfoPresenter inject(AccountInfoPresenter presenter) {
      return injectAccountInfoPresenter(presenter);
    }

    @Override
    public InsertAddressPresenter inject(InsertAddressPresenter presenter) {
      return injectInsertAddressPresenter(presenter);
    }

    @Override
    public ProfileEditPresenter inject(ProfileEditPresenter presenter) {
      return injectProfileEditPresenter(presenter);
    }

    @Override
    public ChooseAddressPresenter inject(ChooseAddressPresenter presenter) {
      return injectChooseAddressPresenter(presenter);
    }

    @Override
    public CreditCardManagerPresenter inject(CreditCardManagerPresenter presenter) {
      return injectCreditCardManagerPresenter(presenter);
    }

    @Override
    public CreditCardInsertPresenter inject(CreditCardInsertPresenter presenter) {
      return injectCreditCardInsertPresenter(presenter);
    }

    @Override
    public EmailConfirmationPresenter inject(EmailConfirmationPresenter presenter) {
      return injectEmailConfirmationPresenter(presenter);
    }

    @Override
    public EmailLoginPresenter inject(EmailLoginPresenter presenter) {
      return injectEmailLoginPresenter(presenter);
    }

    @Override
    public AddressComplementPresenter inject(AddressComplementPresenter presenter) {
      return injectAddressComplementPresenter(presenter);
    }

    @Override
    public RegisterPresenter inject(RegisterPresenter presenter) {
      return injectRegisterPresenter(presenter);
    }

    @Override
    public OnboardingPresenter inject(OnboardingPresenter presenter) {
      return injectOnboardingPresenter(presenter);
    }

    @Override
    public OrderHistoryPresenter inject(OrderHistoryPresenter presenter) {
      return injectOrderHistoryPresenter(presenter);
    }

    @Override
    public ChangePasswordPresenter inject(ChangePasswordPresenter presenter) {
      return injectChangePasswordPresenter(presenter);
    }

    @Override
    public WebViewPresenter inject(WebViewPresenter presenter) {
      return injectWebViewPresenter(presenter);
    }

    @Override
    public MenuItemPresenter inject(MenuItemPresenter presenter) {
      return injectMenuItemPresenter(presenter);
    }

    @Override
    public AccountSessionPresenter inject(AccountSessionPresenter presenter) {
      return injectAccountSessionPresenter(presenter);
    }

    @Override
    public OrderDetailsPresenter inject(OrderDetailsPresenter presenter) {
      return injectOrderDetailsPresenter(presenter);
    }

    @Override
    public HomePresenter inject(HomePresenter presenter) {
      return injectHomePresenter(presenter);
    }

    /**
     * Each line resolves its dependency at injection time. All of them are scoped except
     * creditCardUseCases(), which builds a new chain on every call.
     */
    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
      SplashPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      SplashPresenterInjector.injectSplashUseCases(instance, splashUseCasesProvider.get());
      SplashPresenterInjector.injectSessionEvents(instance, sessionEventsProvider.get());
      SplashPresenterInjector.injectOrderUseCases(instance, orderUseCasesProvider.get());
      SplashPresenterInjector.injectAccountUseCases(instance, accountUseCasesProvider.get());
      // This creates a new CreditCardUseCases for this presenter alone.
      SplashPresenterInjector.injectCreditCardUseCases(instance, creditCardUseCases());
      SplashPresenterInjector.injectRestaurantUseCases(instance, restaurantUseCasesProvider.get());
      SplashPresenterInjector.injectAddressUseCases(instance, addressUseCasesProvider.get());
      SplashPresenterInjector.injectLocationUseCases(instance, locationUseCasesProvider.get());
      SplashPresenterInjector.injectPermissionUseCases(instance, permissionUseCasesProvider.get());
      SplashPresenterInjector.injectRuntimePermissions(instance, runtimePermissionsProvider.get());
      SplashPresenterInjector.injectAppEvents(instance, appEventsProvider.get());
      SplashPresenterInjector.injectNavigator(instance, navigatorProvider.get());
      SplashPresenterInjector.injectScreenEvents(instance, screenEventsProvider.get());
      return instance;
    }

    private ContentListPresenter injectContentListPresenter(ContentListPresenter instance) {
      ContentListPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      ContentListPresenterInjector.injectListsUseCases(instance, listsUseCasesProvider.get());
      ContentListPresenterInjector.injectRestaurantUseCases(instance, restaurantUseCasesProvider.get());
      ContentListPresenterInjector.injectOrderUseCases(instance, orderUseCasesProvider.get());
      ContentListPresenterInjector.injectEcommerceEvents(instance, ecommerceEventsProvider.get());
      ContentListPresenterInjector.injectScreenEvents(instance, screenEventsProvider.get());
      return instance;
    }

    private CartPresenter injectCartPresenter(CartPresenter instance) {
      CartPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      CartPresenterInjector.injectOrderUseCases(instance, orderUseCasesProvider.get());
      CartPresenterInjector.injectAccountUseCases(instance, accountUseCasesProvider.get());
      CartPresenterInjector.injectAddressUseCases(instance, addressUseCasesProvider.get());
      CartPresenterInjector.injectRestaurantUseCases(instance, restaurantUseCasesProvider.get());
      CartPresenterInjector.injectEcommerceEvents(instance, ecommerceEventsProvider.get());
      CartPresenterInjector.injectNavigator(instance, navigatorProvider.get());
      CartPresenterInjector.injectScreenEvents(instance, screenEventsProvider.get());
      return instance;
    }

    private MyAccountPresenter injectMyAccountPresenter(MyAccountPresenter instance) {
      MyAccountPresenterInjector.injectAccountUseCases(instance, accountUseCasesProvider.get());
      MyAccountPresenterInjector.injectSplashUseCases(instance, splashUseCasesProvider.get());
      MyAccountPresenterInjector.injectAddressUseCases(instance, addressUseCasesProvider.get());
      MyAccountPresenterInjector.injectOrderUseCases(instance, orderUseCasesProvider.get());
      MyAccountPresenterInjector.injectScreenEvents(instance, screenEventsProvider.get());
      return instance;
    }

    private PaymentPresenter injectPaymentPresenter(PaymentPresenter instance) {
      PaymentPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      PaymentPresenterInjector.injectOrderUseCases(instance, orderUseCasesProvider.get());
      PaymentPresenterInjector.injectRestaurantUseCases(instance, restaurantUseCasesProvider.get());
      PaymentPresenterInjector.injectAddressUseCases(instance, addressUseCasesProvider.get());
      PaymentPresenterInjector.injectAccountUseCases(instance, accountUseCasesProvider.get());
      // This is a separate CreditCardUseCases instance from the one the splash or card presenters
      // receive.
      PaymentPresenterInjector.injectCreditCardUseCases(instance, creditCardUseCases());
      PaymentPresenterInjector.injectEcommerceEvents(instance, ecommerceEventsProvider.get());
      PaymentPresenterInjector.injectScreenEvents(instance, screenEventsProvider.get());
      return instance;
    }

    private SearchPresenter injectSearchPresenter(SearchPresenter instance) {
      SearchPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      SearchPresenterInjector.injectRestaurantUseCases(instance, restaurantUseCasesProvider.get());
      SearchPresenterInjector.injectEcommerceEvents(instance, ecommerceEventsProvider.get());
      SearchPresenterInjector.injectOrderUseCases(instance, orderUseCasesProvider.get());
      SearchPresenterInjector.injectHistoryUseCases(instance, historyUseCasesProvider.get());
      return instance;
    }

    private RestaurantMenuPresenter injectRestaurantMenuPresenter(RestaurantMenuPresenter instance) {
      RestaurantMenuPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      RestaurantMenuPresenterInjector.injectRestaurantUseCases(instance, restaurantUseCasesProvider.get());
      RestaurantMenuPresenterInjector.injectOrderUseCases(instance, orderUseCasesProvider.get());
      RestaurantMenuPresenterInjector.injectEcommerceEvents(instance, ecommerceEventsProvider.get());
      RestaurantMenuPresenterInjector.injectSessionEvents(instance, sessionEventsProvider.get());
      RestaurantMenuPresenterInjector.injectScreenEvents(instance, screenEventsProvider.get());
      return instance;
    }

    private RestaurantInfoPresenter injectRestaurantInfoPresenter(RestaurantInfoPresenter instance) {
      RestaurantInfoPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      RestaurantInfoPresenterInjector.injectRestaurantUseCases(instance, restaurantUseCasesProvider.get());
      RestaurantInfoPresenterInjector.injectScreenEvents(instance, screenEventsProvider.get());
      return instance;
    }

    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      LoginPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      LoginPresenterInjector.injectAccountUseCases(instance, accountUseCasesProvider.get());
      LoginPresenterInjector.injectSplashUseCases(instance, splashUseCasesProvider.get());
      LoginPresenterInjector.injectScreenEvents(instance, screenEventsProvider.get());
      return instance;
    }

    private OrderStatusPresenter injectOrderStatusPresenter(OrderStatusPresenter instance) {
      OrderStatusPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      OrderStatusPresenterInjector.injectOrderUseCases(instance, orderUseCasesProvider.get());
      OrderStatusPresenterInjector.injectAddressUseCases(instance, addressUseCasesProvider.get());
      OrderStatusPresenterInjector.injectSettingsUseCases(instance, settingsUseCasesProvider.get());
      OrderStatusPresenterInjector.injectSplashUseCases(instance, splashUseCasesProvider.get());
      OrderStatusPresenterInjector.injectNavigator(instance, navigatorProvider.get());
      OrderStatusPresenterInjector.injectScreenEvents(instance, screenEventsProvider.get());
      return instance;
    }

    private AccountInfoPresenter injectAccountInfoPresenter(AccountInfoPresenter instance) {
      AccountInfoPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      AccountInfoPresenterInjector.injectAccountUseCases(instance, accountUseCasesProvider.get());
      AccountInfoPresenterInjector.injectScreenEvents(instance, screenEventsProvider.get());
      return instance;
    }

    private InsertAddressPresenter injectInsertAddressPresenter(InsertAddressPresenter instance) {
      InsertAddressPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      InsertAddressPresenterInjector.injectAccountUseCases(instance, accountUseCasesProvider.get());
      InsertAddressPresenterInjector.injectOrderUseCases(instance, orderUseCasesProvider.get());
      InsertAddressPresenterInjector.injectAddressUseCases(instance, addressUseCasesProvider.get());
      InsertAddressPresenterInjector.injectScreenEvents(instance, screenEventsProvider.get());
      return instance;
    }

    private ProfileEditPresenter injectProfileEditPresenter(ProfileEditPresenter instance) {
      ProfileEditPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      ProfileEditPresenterInjector.injectAccountUseCases(instance, accountUseCasesProvider.get());
      return instance;
    }

    private ChooseAddressPresenter injectChooseAddressPresenter(ChooseAddressPresenter instance) {
      ChooseAddressPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      ChooseAddressPresenterInjector.injectAddressUseCases(instance, addressUseCasesProvider.get());
      ChooseAddressPresenterInjector.injectLocationUseCases(instance, locationUseCasesProvider.get());
      ChooseAddressPresenterInjector.injectAccountUseCases(instance, accountUseCasesProvider.get());
      ChooseAddressPresenterInjector.injectRuntimePermissions(instance, runtimePermissionsProvider.get());
      ChooseAddressPresenterInjector.injectPermissionUseCases(instance, permissionUseCasesProvider.get());
      ChooseAddressPresenterInjector.injectScreenEvents(instance, screenEventsProvider.get());
      return instance;
    }

    private CreditCardManagerPresenter injectCreditCardManagerPresenter(CreditCardManagerPresenter instance) {
      CreditCardManagerPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      CreditCardManagerPresenterInjector.injectCreditCardUseCases(instance, creditCardUseCases());
      CreditCardManagerPresenterInjector.injectScreenEvents(instance, screenEventsProvider.get());
      return instance;
    }

    private CreditCardInsertPresenter injectCreditCardInsertPresenter(CreditCardInsertPresenter instance) {
      CreditCardInsertPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      CreditCardInsertPresenterInjector.injectCreditCardUseCases(instance, creditCardUseCases());
      CreditCardInsertPresenterInjector.injectScreenEvents(instance, screenEventsProvider.get());
      return instance;
    }

    private EmailConfirmationPresenter injectEmailConfirmationPresenter(EmailConfirmationPresenter instance) {
      EmailConfirmationPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      EmailConfirmationPresenterInjector.injectAccountUseCases(instance, accountUseCasesProvider.get());
      EmailConfirmationPresenterInjector.injectScreenEvents(instance, screenEventsProvider.get());
      return instance;
    }

    private EmailLoginPresenter injectEmailLoginPresenter(EmailLoginPresenter instance) {
      EmailLoginPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      EmailLoginPresenterInjector.injectAccountUseCases(instance, accountUseCasesProvider.get());
      EmailLoginPresenterInjector.injectScreenEvents(instance, screenEventsProvider.get());
      return instance;
    }

    private AddressComplementPresenter injectAddressComplementPresenter(AddressComplementPresenter instance) {
      AddressComplementPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      AddressComplementPresenterInjector.injectAddressUseCases(instance, addressUseCasesProvider.get());
      AddressComplementPresenterInjector.injectScreenEvents(instance, screenEventsProvider.get());
      return instance;
    }

    private RegisterPresenter injectRegisterPresenter(RegisterPresenter instance) {
      RegisterPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      RegisterPresenterInjector.injectAccountUseCases(instance, accountUseCasesProvider.get());
      RegisterPresenterInjector.injectScreenEvents(instance, screenEventsProvider.get());
      return instance;
    }

    private OnboardingPresenter injectOnboardingPresenter(OnboardingPresenter instance) {
      OnboardingPresenterInjector.injectSettingsUseCases(instance, settingsUseCasesProvider.get());
      OnboardingPresenterInjector.injectAddressUseCases(instance, addressUseCasesProvider.get());
      OnboardingPresenterInjector.injectRuntimePermissions(instance, runtimePermissionsProvider.get());
      OnboardingPresenterInjector.injectPermissionUseCases(instance, permissionUseCasesProvider.get());
      OnboardingPresenterInjector.injectNavigator(instance, navigatorProvider.get());
      OnboardingPresenterInjector.injectScreenEvents(instance, screenEventsProvider.get());
      return instance;
    }

    private OrderHistoryPresenter injectOrderHistoryPresenter(OrderHistoryPresenter instance) {
      OrderHistoryPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      OrderHistoryPresenterInjector.injectOrderUseCases(instance, orderUseCasesProvider.get());
      OrderHistoryPresenterInjector.injectScreenEvents(instance, screenEventsProvider.get());
      return instance;
    }

    private ChangePasswordPresenter injectChangePasswordPresenter(ChangePasswordPresenter instance) {
      ChangePasswordPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      ChangePasswordPresenterInjector.injectAccountUseCases(instance, accountUseCasesProvider.get());
      ChangePasswordPresenterInjector.injectScreenEvents(instance, screenEventsProvider.get());
      return instance;
    }

    /**
     * The web view presenter receives only screen events, so it has no executor and no use cases.
     */
    private WebViewPresenter injectWebViewPresenter(WebViewPresenter instance) {
      WebViewPresenterInjector.injectScreenEvents(instance, screenEventsProvider.get());
      return instance;
    }

    private MenuItemPresenter injectMenuItemPresenter(MenuItemPresenter instance) {
      MenuItemPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      MenuItemPresenterInjector.injectRestaurantUseCases(instance, restaurantUseCasesProvider.get());
      MenuItemPresenterInjector.injectOrderUseCases(instance, orderUseCasesProvider.get());
      MenuItemPresenterInjector.injectHistoryUseCases(instance, historyUseCasesProvider.get());
      MenuItemPresenterInjector.injectEcommerceEvents(instance, ecommerceEventsProvider.get());
      MenuItemPresenterInjector.injectScreenEvents(instance, screenEventsProvider.get());
      return instance;
    }

    private AccountSessionPresenter injectAccountSessionPresenter(AccountSessionPresenter instance) {
      AccountSessionPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      AccountSessionPresenterInjector.injectAccountUseCases(instance, accountUseCasesProvider.get());
      return instance;
    }

    private OrderDetailsPresenter injectOrderDetailsPresenter(OrderDetailsPresenter instance) {
      OrderDetailsPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      OrderDetailsPresenterInjector.injectOrderUseCases(instance, orderUseCasesProvider.get());
      OrderDetailsPresenterInjector.injectAccountUseCases(instance, accountUseCasesProvider.get());
      OrderDetailsPresenterInjector.injectScreenEvents(instance, screenEventsProvider.get());
      return instance;
    }

    private HomePresenter injectHomePresenter(HomePresenter instance) {
      HomePresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      HomePresenterInjector.injectRestaurantUseCases(instance, restaurantUseCasesProvider.get());
      HomePresenterInjector.injectAddressUseCases(instance, addressUseCasesProvider.get());
      HomePresenterInjector.injectHomeEvents(instance, homeEventsProvider.get());
      HomePresenterInjector.injectAccountUseCases(instance, accountUseCasesProvider.get());
      HomePresenterInjector.injectOrderUseCases(instance, orderUseCasesProvider.get());
      HomePresenterInjector.injectEcommerceEvents(instance, ecommerceEventsProvider.get());
      HomePresenterInjector.injectNavigator(instance, navigatorProvider.get());
      HomePresenterInjector.injectSessionEvents(instance, sessionEventsProvider.get());
      HomePresenterInjector.injectScreenEvents(instance, screenEventsProvider.get());
      return instance;
    }
  }

  /**
   * Every module is optional and is created with its no-argument constructor when unset. Only the
   * application must be supplied.
   */
  private static final class AppComponentBuilder implements AppComponent.Builder {
    private CoreModule coreModule;

    private PreferencesModule preferencesModule;

    private DataModule dataModule;

    private UseCaseModule useCaseModule;

    private ServiceModule serviceModule;

    private ViewModule viewModule;

    private DatabaseModule databaseModule;

    private WebServiceModule webServiceModule;

    private RepositoryModule repositoryModule;

    private AnalyticsModule analyticsModule;

    private Application application;

    private AppComponentBuilder() {
    }

    @Override
    public AppComponentBuilder application(Application application) {
      // A null application is rejected here with NullPointerException.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      if (coreModule == null) {
        this.coreModule = new CoreModule();
      }
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (viewModule == null) {
        this.viewModule = new ViewModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (webServiceModule == null) {
        this.webServiceModule = new WebServiceModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      // The modules are given defaults first. A missing application is checked last and throws
      // IllegalStateException, so no component is created without it.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }
}
