/*
 * Builds the app's object graph with Dagger's runtime helpers. AppComponentBuilder supplies the
 * Application and default modules, and initialize() then assigns every app-wide provider in
 * dependency order, wrapping most of them in SingleCheck or DoubleCheck caches. CustomApplication
 * receives a DispatchingAndroidInjector whose map links 26 activity classes to providers of fresh
 * builders. Each builder is seeded with its activity and builds a small subcomponent, and every
 * one except the deep link subcomponent injects the shared ViewModelProvider.Factory.
 * activityComponent() creates a separate ActivityComponentImpl for each ActivityModule, with its
 * own cached executor, trackers and services layered over the app-wide providers, and its inject
 * methods fill in presenter members. The credit card chain is the exception to caching: it is
 * rebuilt by plain method calls on every request.
 */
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
import com.brarozo.CustomApplicationMembersInjector;
import com.brarozo.account.presenter.AccountPresenter;
import com.brarozo.account.presenter.AccountPresenterInjector;
import com.brarozo.account.presenter.AccountRemovalPresenter;
import com.brarozo.account.presenter.AccountRemovalPresenterInjector;
import com.brarozo.account.presenter.AccountSettingsPresenter;
import com.brarozo.account.presenter.AccountSettingsPresenterInjector;
import com.brarozo.account.presenter.ForgotPasswordPresenter;
import com.brarozo.account.presenter.ForgotPasswordPresenterInjector;
import com.brarozo.account.presenter.OrderHistoryPresenter;
import com.brarozo.account.presenter.OrderHistoryPresenterInjector;
import com.brarozo.account.presenter.OrderReviewPresenter;
import com.brarozo.account.presenter.OrderReviewPresenterInjector;
import com.brarozo.account.presenter.ProfileHeaderPresenter;
import com.brarozo.account.presenter.ProfileHeaderPresenterInjector;
import com.brarozo.account.view.AccountInfoActivity;
import com.brarozo.account.view.ChangePasswordActivity;
import com.brarozo.account.view.MyAccountActivity;
import com.brarozo.account.view.OrderDetailsActivity;
import com.brarozo.account.view.OrderHistoryActivity;
import com.brarozo.account.view.WebViewActivity;
import com.brarozo.address.data.AddressDao;
import com.brarozo.address.data.AddressDaoFactory;
import com.brarozo.address.presenter.AddressEditPresenter;
import com.brarozo.address.presenter.AddressEditPresenterInjector;
import com.brarozo.address.presenter.AddressListPresenter;
import com.brarozo.address.presenter.AddressListPresenterInjector;
import com.brarozo.address.presenter.AddressPresenterInjector;
import com.brarozo.address.presenter.AddressSearchPresenter;
import com.brarozo.address.repository.AddressRepository;
import com.brarozo.address.repository.AddressRepositoryImpl;
import com.brarozo.address.view.AddressComplementActivity;
import com.brarozo.address.view.ChooseAddressActivity;
import com.brarozo.address.view.InsertAddressActivity;
import com.brarozo.cart.di.CartPresenter_Factory;
import com.brarozo.cart.di.DiscoveryRepository;
import com.brarozo.cart.di.DiscoveryRepositoryImpl;
import com.brarozo.cart.data.DiscoveryDao;
import com.brarozo.cart.presenter.CartPresenter;
import com.brarozo.cart.presenter.CartPresenter_MembersInjector;
import com.brarozo.cart.view.CartActivity;
import com.brarozo.core.analytics.business.list.ListTracker;
import com.brarozo.core.analytics.business.list.ListTrackerFactory;
import com.brarozo.core.analytics.business.list.ListTrackerImpl;
import com.brarozo.core.analytics.business.restaurantlist.RestaurantListEvents;
import com.brarozo.core.analytics.business.restaurantlist.RestaurantListTracker;
import com.brarozo.core.analytics.business.restaurantlist.RestaurantListTrackerFactory;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.analytics.business.screen.ScreenTracker;
import com.brarozo.core.analytics.business.screen.ScreenTrackerFactory;
import com.brarozo.core.analytics.business.startup.StartupTracker;
import com.brarozo.core.analytics.business.startup.StartupTrackerFactory;
import com.brarozo.core.analytics.business.startup.StartupTrackerImpl;
import com.brarozo.core.analytics.events.EcommerceEventTracker;
import com.brarozo.core.analytics.events.GoogleEcommerceTracker;
import com.brarozo.core.analytics.events.GoogleEcommerceTrackerFactory;
import com.brarozo.core.analytics.events.RestaurantEvents;
import com.brarozo.core.analytics.events.ShoppingEventTrackerImpl;
import com.brarozo.core.analytics.events.ShoppingEventTrackerImplFactory;
import com.brarozo.core.analytics.trackers.AnswersEventLoggerFactory;
import com.brarozo.core.analytics.trackers.EventLogger;
import com.brarozo.core.analytics.trackers.GoogleTracker;
import com.brarozo.core.analytics.trackers.OrderTracker;
import com.brarozo.core.analytics.trackers.PushAnalyticsTracker;
import com.brarozo.core.concurrent.AppExecutors;
import com.brarozo.core.config.ApiUrlProvider;
import com.brarozo.core.di.factory.ActivityBindings;
import com.brarozo.core.di.factory.ActivityModule;
import com.brarozo.core.di.factory.AddressComplementActivityModule;
import com.brarozo.core.di.factory.AnalyticsBusinessServiceFactory;
import com.brarozo.core.di.factory.AnalyticsDispatcherFactory;
import com.brarozo.core.di.factory.AnalyticsEventTrackerFactory;
import com.brarozo.core.di.factory.AnalyticsHelperFactory;
import com.brarozo.core.di.factory.AnalyticsLoggerFactory;
import com.brarozo.core.di.factory.AnalyticsReporterFactory;
import com.brarozo.core.di.factory.AnalyticsSenderFactory;
import com.brarozo.core.di.factory.AnalyticsStorageFactory;
import com.brarozo.core.di.factory.AnalyticsTrackerFactory;
import com.brarozo.core.di.factory.BackgroundTaskExecutorFactory;
import com.brarozo.core.di.factory.BusinessEventsFactory;
import com.brarozo.core.di.factory.CacheDatabaseFactory;
import com.brarozo.core.di.factory.CacheStoreFactory;
import com.brarozo.core.di.factory.CartActivityModule;
import com.brarozo.core.di.factory.CartPreferencesFactory;
import com.brarozo.core.di.factory.CartRepositoryFactory;
import com.brarozo.core.di.factory.ChangePasswordActivityModule;
import com.brarozo.core.di.factory.ChooseAddressActivityModule;
import com.brarozo.core.di.factory.ClientApiFactory;
import com.brarozo.core.di.factory.ConfigModule;
import com.brarozo.core.di.factory.ConnectivityFactory;
import com.brarozo.core.di.factory.ContentListApiFactory;
import com.brarozo.core.di.factory.ContentListDetailsActivityModule;
import com.brarozo.core.di.factory.ContentListsAnalyticsModule;
import com.brarozo.core.di.factory.CoreFactory;
import com.brarozo.core.di.factory.CoreGatewayFactory;
import com.brarozo.core.di.factory.CoreRepositoryFactory;
import com.brarozo.core.di.factory.CoreStorageFactory;
import com.brarozo.core.di.factory.CoreStoreFactory;
import com.brarozo.core.di.factory.CoreUseCaseModule;
import com.brarozo.core.di.factory.CreditCardInsertActivityModule;
import com.brarozo.core.di.factory.CreditCardManagerActivityModule;
import com.brarozo.core.di.factory.DataModule;
import com.brarozo.core.di.factory.DatabaseModule;
import com.brarozo.core.di.factory.DeepLinkActivityModule;
import com.brarozo.core.di.factory.DefaultPreferencesFactory;
import com.brarozo.core.di.factory.DiscountRepositoryFactory;
import com.brarozo.core.di.factory.DiscoveryServiceFactory;
import com.brarozo.core.di.factory.EmailConfirmationActivityModule;
import com.brarozo.core.di.factory.EmailLoginActivityModule;
import com.brarozo.core.di.factory.HomeActivityModule;
import com.brarozo.core.di.factory.HomeServiceFactory;
import com.brarozo.core.di.factory.HomeTrackingFactory;
import com.brarozo.core.di.factory.InsertAddressActivityModule;
import com.brarozo.core.di.factory.ListsRepositoryFactory;
import com.brarozo.core.di.factory.LocationProviderFactory;
import com.brarozo.core.di.factory.LocationServiceFactory;
import com.brarozo.core.di.factory.LoginActivityModule;
import com.brarozo.core.di.factory.LoginPresenterFactory;
import com.brarozo.core.di.factory.LoginRepositoryFactory;
import com.brarozo.core.di.factory.MyAccountActivityModule;
import com.brarozo.core.di.factory.NavigationModule;
import com.brarozo.core.di.factory.OnboardingActivityModule;
import com.brarozo.core.di.factory.OrderDetailsActivityModule;
import com.brarozo.core.di.factory.OrderHistoryActivityModule;
import com.brarozo.core.di.factory.OrderRepositoryFactory;
import com.brarozo.core.di.factory.OrderRepositoryFactory2;
import com.brarozo.core.di.factory.OrderStatusActivityModule;
import com.brarozo.core.di.factory.PaymentActivityModule;
import com.brarozo.core.di.factory.PaymentServiceFactory;
import com.brarozo.core.di.factory.PreferencesRepositoryFactory;
import com.brarozo.core.di.factory.RegisterActivityModule;
import com.brarozo.core.di.factory.RepositoryModule;
import com.brarozo.core.di.factory.RestaurantDaoFactory;
import com.brarozo.core.di.factory.RestaurantDataSourceFactory;
import com.brarozo.core.di.factory.RestaurantEvaluationDaoFactory;
import com.brarozo.core.di.factory.RestaurantEvaluationsDaoFactory;
import com.brarozo.core.di.factory.RestaurantInfoActivityModule;
import com.brarozo.core.di.factory.RestaurantListDaoFactory;
import com.brarozo.core.di.factory.RestaurantListSourceFactory;
import com.brarozo.core.di.factory.RestaurantMenuActivityModule;
import com.brarozo.core.di.factory.RestaurantRepositoryFactory;
import com.brarozo.core.di.factory.RestaurantServiceFactory;
import com.brarozo.core.di.factory.RuntimePermissionsFactory;
import com.brarozo.core.di.factory.SearchActivityModule;
import com.brarozo.core.di.factory.SecurePreferencesFactory;
import com.brarozo.core.di.factory.ServiceFactory;
import com.brarozo.core.di.factory.SessionPreferencesFactory;
import com.brarozo.core.di.factory.SettingsStoreFactory;
import com.brarozo.core.di.factory.SharedPreferencesProvider;
import com.brarozo.core.di.factory.SplashActivityModule;
import com.brarozo.core.di.factory.SplashPreferencesFactory;
import com.brarozo.core.di.factory.SplashPresenterFactory;
import com.brarozo.core.di.factory.SplashRepositoryFactory;
import com.brarozo.core.di.factory.UseCaseModule;
import com.brarozo.core.di.factory.UserPreferencesFactory;
import com.brarozo.core.di.factory.ViewHelperFactory;
import com.brarozo.core.di.factory.ViewModelFactoryProvider;
import com.brarozo.core.di.factory.WebViewActivityModule;
import com.brarozo.core.evaluation.DefaultEvaluationPolicy;
import com.brarozo.core.evaluation.DefaultEvaluationPolicyFactory;
import com.brarozo.core.evaluation.EvaluationPolicy;
import com.brarozo.core.evaluation.EvaluationStore;
import com.brarozo.core.evaluation.PreferencesEvaluationStore;
import com.brarozo.core.evaluation.PreferencesEvaluationStoreFactory;
import com.brarozo.core.factories.DefaultTrackingRepository;
import com.brarozo.core.factories.PreferencesStoreFactory;
import com.brarozo.core.factories.SessionFactory;
import com.brarozo.core.factories.SharedPreferencesTrackingDao;
import com.brarozo.core.factories.TrackingDao;
import com.brarozo.core.factories.TrackingRepository;
import com.brarozo.core.image.ImageLoaderInjector;
import com.brarozo.core.image.ImageUrlLoader;
import com.brarozo.core.location.provider.LocationProvider;
import com.brarozo.core.location.data.LocationSource;
import com.brarozo.core.location.provider.SafeLocationProvider;
import com.brarozo.core.location.provider.SafeLocationProviderFactory;
import com.brarozo.core.permissions.PermissionRationaleStore;
import com.brarozo.core.permissions.PermissionRationaleStoreFactory;
import com.brarozo.core.permissions.RationaleStore;
import com.brarozo.core.receiver.InvalidateUserReceiver;
import com.brarozo.core.receiver.InvalidateUserReceiverInjector;
import com.brarozo.core.session.SessionConfig;
import com.brarozo.core.storage.CoreClient;
import com.brarozo.core.storage.CoreDataSource;
import com.brarozo.core.storage.CoreRepository;
import com.brarozo.core.storage.CoreStore;
import com.brarozo.core.view.DefaultNavigator;
import com.brarozo.core.view.Navigator;
import com.brarozo.core.view.PresenterViewModelInjector;
import com.brarozo.core.view.SplashControllerFactory;
import com.brarozo.database.CacheDatabase;
import com.brarozo.database.RestaurantDao;
import com.brarozo.database.RestaurantEvaluationDao;
import com.brarozo.database.RestaurantEvaluationsDao;
import com.brarozo.database.RestaurantListDao;
import com.brarozo.home.di.HomeFeed;
import com.brarozo.home.di.HomeFeedImpl;
import com.brarozo.home.di.HomePresenterFactory;
import com.brarozo.home.presenter.HomePresenter;
import com.brarozo.home.presenter.HomePresenterInjector;
import com.brarozo.home.view.HomeActivity;
import com.brarozo.home.viewmodel.HomeViewModel;
import com.brarozo.home.viewmodel.HomeViewModelFactory;
import com.brarozo.lists.data.ContentListApi;
import com.brarozo.lists.data.ListsDataSource;
import com.brarozo.lists.loader.ContentListLoader;
import com.brarozo.lists.loader.DetailedContentLoader;
import com.brarozo.lists.loader.DetailedContentLoaderFactory;
import com.brarozo.lists.presenter.ContentListPresenter;
import com.brarozo.lists.presenter.ContentListPresenterInjector;
import com.brarozo.lists.view.ContentListDetailsActivity;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.login.facebook.AccountUseCasesImpl;
import com.brarozo.login.presenter.EmailLoginInjector;
import com.brarozo.login.presenter.EmailLoginPresenter;
import com.brarozo.login.presenter.PhoneLoginInjector;
import com.brarozo.login.presenter.PhoneLoginPresenter;
import com.brarozo.login.presenter.RegisterInjector;
import com.brarozo.login.presenter.RegisterPresenter;
import com.brarozo.login.presenter.SocialLoginInjector;
import com.brarozo.login.presenter.SocialLoginPresenter;
import com.brarozo.login.session.PreferencesSessionStore;
import com.brarozo.login.session.PreferencesSessionStoreFactory;
import com.brarozo.login.session.SessionStore;
import com.brarozo.login.view.EmailConfirmationActivity;
import com.brarozo.login.view.EmailLoginActivity;
import com.brarozo.login.view.LoginActivity;
import com.brarozo.login.view.RegisterActivity;
import com.brarozo.onboarding.presenter.LocationOnboardingPresenter;
import com.brarozo.onboarding.presenter.OnboardingPresenterInjector;
import com.brarozo.onboarding.view.OnboardingActivity;
import com.brarozo.order.presenter.OrderEvaluationPresenter;
import com.brarozo.order.presenter.OrderEvaluationPresenterMembersInjector;
import com.brarozo.order.repository.OrderDataSource;
import com.brarozo.order.repository.OrderDataSourceFactory;
import com.brarozo.order.repository.OrderDataSourceImpl;
import com.brarozo.order.service.OrderService;
import com.brarozo.order.service.OrderServiceFactory;
import com.brarozo.order.service.OrderServiceImpl;
import com.brarozo.payment.business.CreditCardService;
import com.brarozo.payment.business.CreditCardServiceImpl;
import com.brarozo.payment.business.CreditCardServiceImplFactory;
import com.brarozo.payment.dao.CreditCardDao;
import com.brarozo.payment.dao.CreditCardPrefsDao;
import com.brarozo.payment.dao.CvvEraser;
import com.brarozo.payment.presenter.CreditCardListPresenter;
import com.brarozo.payment.presenter.CreditCardListPresenterInjector;
import com.brarozo.payment.presenter.InsertCreditCardPresenter;
import com.brarozo.payment.presenter.InsertCreditCardPresenterInjector;
import com.brarozo.payment.presenter.PaymentPresenter;
import com.brarozo.payment.presenter.PaymentPresenterInjector;
import com.brarozo.payment.view.CreditCardInsertActivity;
import com.brarozo.payment.view.CreditCardManagerActivity;
import com.brarozo.payment.view.PaymentActivity;
import com.brarozo.restaurant.data.RemoteRestaurantDataSource;
import com.brarozo.restaurant.data.RemoteRestaurantDataSourceFactory;
import com.brarozo.restaurant.data.RestaurantDataSource;
import com.brarozo.restaurant.info.di.RestaurantInfoInjector;
import com.brarozo.restaurant.info.di.RestaurantInfoPresenter;
import com.brarozo.restaurant.info.view.RestaurantInfoActivity;
import com.brarozo.restaurant.interactor.RestaurantInteractor;
import com.brarozo.restaurant.interactor.RestaurantInteractorImpl;
import com.brarozo.restaurant.interactor.RestaurantListRepository;
import com.brarozo.restaurant.interactor.RestaurantListSource;
import com.brarozo.restaurant.menu.item.ItemMenuPresenter;
import com.brarozo.restaurant.menu.item.MenuInjector;
import com.brarozo.restaurant.menu.item.MenuPresenter;
import com.brarozo.restaurant.menu.item.MenuPresenterInjector;
import com.brarozo.restaurant.menu.view.RestaurantMenuActivity;
import com.brarozo.restaurant.search.presenter.RestaurantSearchPresenter;
import com.brarozo.restaurant.search.presenter.SearchPresenterInjector;
import com.brarozo.restaurant.search.view.SearchActivity;
import com.brarozo.splash.clock.AppConfig;
import com.brarozo.splash.store.ConfigDefaults;
import com.brarozo.splash.clock.RemoteConfigRepository;
import com.brarozo.splash.clock.RemoteConfigRepositoryFactory;
import com.brarozo.splash.presenter.SplashPresenter;
import com.brarozo.splash.presenter.SplashPresenterInjector;
import com.brarozo.splash.store.ConfigStore;
import com.brarozo.splash.store.RemoteConfigStore;
import com.brarozo.splash.store.RemoteConfigStoreFactory;
import com.brarozo.splash.view.SplashActivity;
import com.brarozo.status.presenter.StatusPresenter;
import com.brarozo.status.presenter.StatusPresenterInjector;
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
  /**
   * Wraps the Application handed to the builder. Every factory below that needs the application
   * receives this one provider, including the preferences, database, tracker and location
   * factories.
   */
  private Provider<Application> applicationProvider;

  /**
   * Cached with DoubleCheck. In this class only the session config factory reads it, so the API
   * URL binding is built at most once, on the first session config request.
   */
  private Provider<ApiUrlProvider> apiUrlProvider;

  private Provider<SharedPreferences> sessionPreferencesProvider;

  /**
   * Cached with DoubleCheck and the most widely read binding here. Eight readers take it: the
   * remote config store, the preferences session store, the address DAO, the order data source,
   * the CVV eraser, the credit card prefs DAO, the remote restaurant data source and the lists
   * data source.
   */
  private Provider<SessionConfig> sessionConfigProvider;

  /**
   * A preferences binding built by SecurePreferencesFactory and cached with SingleCheck. It is
   * separate from the session, account and tracking preferences bindings, and only the remote
   * config store reads it.
   */
  private Provider<SharedPreferences> configPreferencesProvider;

  /**
   * Not cached, so each get() would build a new store. Its only reader is configStoreProvider, and
   * that provider's SingleCheck wrapper keeps the first result.
   */
  private Provider<RemoteConfigStore> remoteConfigStoreProvider;

  private Provider<ConfigStore> configStoreProvider;

  private Provider<ConfigDefaults> configDefaultsProvider;

  private Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  /**
   * App config shared through SingleCheck. The navigator, inject(ImageUrlLoader) and the account
   * settings, register, splash and status presenters all read it, so they all see one instance.
   */
  private Provider<AppConfig> appConfigProvider;

  private Provider<PreferencesSessionStore> preferencesSessionStoreProvider;

  private Provider<SessionStore> sessionStoreProvider;

  private Provider<AccountUseCasesImpl> accountUseCasesImplProvider;

  /**
   * The shared account use cases. Besides many presenters, they feed userPreferences(), the credit
   * card service, the discovery repository, the home view model, the order service, and the
   * members injectors for both the receiver and the application.
   */
  private Provider<AccountUseCases> accountUseCasesProvider;

  /**
   * The third preferences binding, built by UserPreferencesFactory. Its only reader is the address
   * DAO.
   */
  private Provider<SharedPreferences> accountPreferencesProvider;

  private Provider<AddressDao> addressDaoProvider;

  private Provider<CoreRepository> coreRepositoryProvider;

  private Provider<AddressRepositoryImpl> addressRepositoryImplProvider;

  /**
   * Shared address repository, cached with SingleCheck. It is read by two tracker factories, the
   * restaurant list repository, the home view model, the order service, addressComponent() and
   * many presenters.
   */
  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<DefaultNavigator> defaultNavigatorProvider;

  /**
   * Navigator shared by the invalidate-user receiver and by the home, cart, location onboarding,
   * splash and status presenters.
   */
  private Provider<Navigator> navigatorProvider;

  private Provider<SharedPreferences> trackingPreferencesProvider;

  private Provider<SharedPreferencesTrackingDao> sharedPreferencesTrackingDaoProvider;

  private Provider<TrackingDao> trackingDaoProvider;

  private Provider<DefaultTrackingRepository> defaultTrackingRepositoryProvider;

  /**
   * End of a four-step tracking chain: tracking preferences, then the tracking DAO, then the
   * default repository, then this SingleCheck binding. Only the item menu and restaurant search
   * presenters read it.
   */
  private Provider<TrackingRepository> trackingRepositoryProvider;

  /**
   * Returned by analyticsTracker(). No other member of this class reads it.
   */
  private Provider<OrderTracker> orderTrackerProvider;

  /**
   * Each activity-builder provider from here down is uncached and returns a new builder on every
   * get(). A builder keeps the activity it was seeded with, so each injection starts from an
   * unseeded builder.
   */
  private Provider<SplashActivityModule.SplashActivitySubcomponent.Builder> splashSubcomponentBuilderProvider;

  private Provider<DeepLinkActivityModule.DeepLinkActivitySubcomponent.Builder> deepLinkSubcomponentBuilderProvider;

  private Provider<HomeActivityModule.HomeActivitySubcomponent.Builder> homeSubcomponentBuilderProvider;

  private Provider<OnboardingActivityModule.OnboardingActivitySubcomponent.Builder> onboardingSubcomponentBuilderProvider;

  private Provider<SearchActivityModule.SearchActivitySubcomponent.Builder> searchSubcomponentBuilderProvider;

  private Provider<ContentListDetailsActivityModule.ContentListDetailsActivitySubcomponent.Builder> contentListDetailsSubcomponentBuilderProvider;

  private Provider<ChooseAddressActivityModule.ChooseAddressActivitySubcomponent.Builder> chooseAddressSubcomponentBuilderProvider;

  private Provider<InsertAddressActivityModule.InsertAddressActivitySubcomponent.Builder> insertAddressSubcomponentBuilderProvider;

  /**
   * Typed as AddressComplementActivityModule.Builder.AndroidInjectorBuilder, not as a nested
   * ...Subcomponent.Builder. The builder's build() returns
   * AddressComplementActivityModule.Builder, which is the subcomponent type here. The cart entry
   * has the same shape.
   */
  private Provider<AddressComplementActivityModule.Builder.AndroidInjectorBuilder> addressComplementSubcomponentBuilderProvider;

  private Provider<RestaurantMenuActivityModule.RestaurantMenuActivitySubcomponent.Builder> restaurantMenuSubcomponentBuilderProvider;

  private Provider<RestaurantInfoActivityModule.RestaurantInfoActivitySubcomponent.Builder> restaurantInfoSubcomponentBuilderProvider;

  private Provider<LoginActivityModule.LoginActivitySubcomponent.Builder> loginSubcomponentBuilderProvider;

  private Provider<EmailLoginActivityModule.EmailLoginActivitySubcomponent.Builder> emailLoginSubcomponentBuilderProvider;

  private Provider<EmailConfirmationActivityModule.EmailConfirmationActivitySubcomponent.Builder> emailConfirmationSubcomponentBuilderProvider;

  private Provider<RegisterActivityModule.RegisterActivitySubcomponent.Builder> registerSubcomponentBuilderProvider;

  private Provider<CartActivityModule.Builder.AndroidInjectorBuilder> cartSubcomponentBuilderProvider;

  private Provider<MyAccountActivityModule.MyAccountActivitySubcomponent.Builder> myAccountSubcomponentBuilderProvider;

  private Provider<ChangePasswordActivityModule.ChangePasswordActivitySubcomponent.Builder> changePasswordSubcomponentBuilderProvider;

  private Provider<ActivityBindings.AccountInfoSubcomponent.Builder> accountInfoSubcomponentBuilderProvider;

  private Provider<PaymentActivityModule.PaymentActivitySubcomponent.Builder> paymentSubcomponentBuilderProvider;

  private Provider<CreditCardManagerActivityModule.CreditCardManagerActivitySubcomponent.Builder> creditCardManagerSubcomponentBuilderProvider;

  private Provider<CreditCardInsertActivityModule.CreditCardInsertActivitySubcomponent.Builder> creditCardInsertSubcomponentBuilderProvider;

  private Provider<OrderHistoryActivityModule.OrderHistoryActivitySubcomponent.Builder> orderHistorySubcomponentBuilderProvider;

  private Provider<OrderDetailsActivityModule.OrderDetailsActivitySubcomponent.Builder> orderDetailsSubcomponentBuilderProvider;

  private Provider<WebViewActivityModule.WebViewActivitySubcomponent.Builder> webViewSubcomponentBuilderProvider;

  private Provider<OrderStatusActivityModule.OrderStatusActivitySubcomponent.Builder> orderStatusSubcomponentBuilderProvider;

  /**
   * This field and the next two are the app-wide SingleCheck trackers. The startup tracker and
   * each activity component's restaurant list tracker read all three, and several subcomponent
   * trackers read only the Google one.
   */
  private Provider<PushAnalyticsTracker> pushAnalyticsTrackerProvider;

  /**
   * Written with its full package because the simple name AnalyticsTracker is already imported for
   * the screen analytics type used in ActivityComponentImpl.
   */
  private Provider<com.brarozo.core.analytics.trackers.AnalyticsTracker> analyticsTrackerProvider;

  private Provider<GoogleTracker> googleTrackerProvider;

  private Provider<StartupTrackerImpl> startupTrackerImplProvider;

  /**
   * Read by injectCustomApplication and by the splash presenter, so the two share one startup
   * tracker.
   */
  private Provider<StartupTracker> startupTrackerProvider;

  private UseCaseModule useCaseModule;

  private DataModule dataModule;

  private Provider<OrderDataSourceImpl> orderDataSourceImplProvider;

  private Provider<OrderDataSource> orderDataSourceProvider;

  private Application application;

  private SharedPreferencesProvider sharedPreferencesProvider;

  private Provider<CvvEraser> cvvEraserProvider;

  private ContentListsAnalyticsModule contentListsAnalyticsModule;

  /**
   * DoubleCheck over a binding that takes only the config module. The discovery repository and the
   * restaurant list repository share it.
   */
  private Provider<AppExecutors> appExecutorsProvider;

  /**
   * DoubleCheck database. The discovery, restaurant, restaurant list, evaluation and evaluations
   * DAOs are all built from this provider, so all five DAOs sit on one database object.
   */
  private Provider<CacheDatabase> cacheDatabaseProvider;

  private Provider<DiscoveryDao> discoveryDaoProvider;

  private Provider<DiscoveryService> discoveryServiceProvider;

  private Provider<RestaurantDao> restaurantDaoProvider;

  private Provider<DiscoveryRepositoryImpl> discoveryRepositoryImplProvider;

  /**
   * Read only by the home feed.
   */
  private Provider<DiscoveryRepository> discoveryRepositoryProvider;

  private Provider<RestaurantService> restaurantServiceProvider;

  private Provider<RestaurantListDao> restaurantListDaoProvider;

  private Provider<RestaurantEvaluationDao> restaurantEvaluationDaoProvider;

  private Provider<RestaurantEvaluationsDao> restaurantEvaluationsDaoProvider;

  /**
   * An uncached lambda: each get() constructs a RestaurantListRepository from seven dependencies.
   * Its only reader is restaurantListSourceProvider, whose SingleCheck wrapper keeps one
   * repository.
   */
  private Provider<RestaurantListRepository> restaurantListRepositoryProvider;

  private Provider<RestaurantListSource> restaurantListSourceProvider;

  private Provider<HomeFeedImpl> homeFeedImplProvider;

  private Provider<HomeFeed> homeFeedProvider;

  /**
   * Not wrapped in DoubleCheck or SingleCheck here, so this class adds no caching. How often it is
   * called depends on the view model factory that reads the map.
   */
  private Provider<HomeViewModel> homeViewModelProvider;

  /**
   * Holds exactly one entry, keyed by HomeViewModel.class. The map stores providers, so no view
   * model is built until the factory asks for one.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  /**
   * Declared as a raw Provider, so get() returns Object. This is why every activity subcomponent
   * casts the result to ViewModelProvider.Factory.
   */
  private Provider viewModelFactoryProvider;

  /**
   * Private, and its only caller is AppComponentBuilder.build(). By then default modules are
   * filled in and the application has been checked, so initialize runs exactly once per component.
   */
  private DaggerAppComponent(AppComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Entry point for building the graph. Each builder produces an independent component with its
   * own cached singletons.
   */
  public static AppComponent.Builder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Maps each of the 26 injectable activity classes to the provider that hands out its builder,
   * and 26 is also the expected size passed to MapBuilder. The raw (Provider) casts are needed
   * because Provider is invariant in its type argument: a Provider of a specific builder type is
   * not a Provider of AndroidInjector.Factory. A new map is built on every call, from whatever the
   * builder-provider fields hold at that moment.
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
   * DispatchingAndroidInjector looks up an activity's runtime class in this map and calls get() on
   * that provider for a fresh builder. It then seeds the builder with the activity, builds the
   * subcomponent and injects the activity. If an activity class is not in the map, the dispatcher
   * throws instead of injecting.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMap());
  }

  /**
   * With an empty map this injector has no factory for any support fragment, so a request to
   * inject one fails.
   */
  private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
  }

  /**
   * Uses the platform android.app.Fragment, written out in full because Fragment is imported from
   * the support library. This map is empty as well.
   */
  private DispatchingAndroidInjector<android.app.Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap());
  }

  /**
   * This value is not cached, so each call asks the preferences provider again, using the current
   * account use cases. A null return throws NullPointerException with the given message.
   */
  private SharedPreferences userPreferences() {
    return Preconditions.checkNotNull(sharedPreferencesProvider.getUserPrefs(application, accountUseCasesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A new credit card DAO is built on every call. It is combined with freshly obtained user
   * preferences.
   */
  private CreditCardPrefsDao creditCardPrefsDao() {
    return new CreditCardPrefsDao(sessionConfigProvider.get(), userPreferences());
  }

  /**
   * Passes a new CreditCardPrefsDao to the data module, which returns the DAO the credit card
   * service uses. Like the rest of the credit card chain it is rebuilt on each call, so every call
   * also fetches the user preferences again.
   */
  private CreditCardDao creditCardDao() {
    return Preconditions.checkNotNull(dataModule.provideCreditCardDao(creditCardPrefsDao()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The whole credit card chain is unscoped. Each presenter that calls creditCardService() gets
   * its own instance, although the CVV eraser and the account use cases inside it are shared.
   */
  private CreditCardServiceImpl creditCardServiceImpl() {
    return CreditCardServiceImplFactory.create(creditCardDao(), cvvEraserProvider.get(), accountUseCasesProvider.get());
  }

  /**
   * Wraps the service implementation through the use case module. The insert card, card list,
   * payment and splash presenters each call this once per injection, so each of those four gets a
   * different service object.
   */
  private CreditCardService creditCardService() {
    return Preconditions.checkNotNull(useCaseModule.provideCreditCardUseCases(creditCardServiceImpl()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each provider must be assigned before any later factory that takes it as an argument. The
   * factories keep the provider reference they are given, so moving a line above the field it
   * reads would capture null and fail on the first get(). DoubleCheck bindings keep one instance
   * with thread-safe locking. SingleCheck bindings keep one instance too, but two threads racing
   * on the first get() may each build one. Bare constructor factories are unscoped and build a
   * new object on every get(). They end up shared only because each is wrapped by a scoped binding
   * on the next line.
   */
  private void initialize(final AppComponentBuilder builder) {
    // The builder has already rejected a null application, so the object held here is non-null,
    // and every get() returns that same object.
    this.applicationProvider = InstanceFactory.create(builder.application);
    this.apiUrlProvider = DoubleCheck.provider(CoreFactory.create(builder.configModule, applicationProvider));
    // The session preferences are shared. The session config, the session store and, through the
    // subcomponent, the evaluation store all read this same provider.
    this.sessionPreferencesProvider = SingleCheck.provider(CartPreferencesFactory.create(builder.sharedPreferencesProvider, applicationProvider));
    // The session config depends on the API URL and the session preferences, so both must be
    // created above this line.
    this.sessionConfigProvider = DoubleCheck.provider(PreferencesRepositoryFactory.create(builder.configModule, apiUrlProvider, sessionPreferencesProvider, applicationProvider));
    this.configPreferencesProvider = SingleCheck.provider(SecurePreferencesFactory.create(builder.sharedPreferencesProvider, applicationProvider));
    this.remoteConfigStoreProvider = RemoteConfigStoreFactory.create(sessionConfigProvider, configPreferencesProvider);
    this.configStoreProvider = SingleCheck.provider(SplashRepositoryFactory.create(builder.dataModule, remoteConfigStoreProvider));
    this.configDefaultsProvider = SingleCheck.provider(SplashPreferencesFactory.create(builder.dataModule, applicationProvider));
    // The config store and the config defaults are each cached with SingleCheck, but the remote
    // config repository between them and the app config is not. Since appConfigProvider is cached,
    // the repository is in practice built once, on the first app config request.
    this.remoteConfigRepositoryProvider = RemoteConfigRepositoryFactory.create(configStoreProvider, configDefaultsProvider);
    this.appConfigProvider = SingleCheck.provider(SplashPresenterFactory.create(builder.useCaseModule, remoteConfigRepositoryProvider));
    // Start of the session store chain. The preferences session store reads the session config and
    // the session preferences, and the data module turns it into the SingleCheck session store
    // read by the account use cases.
    this.preferencesSessionStoreProvider = PreferencesSessionStoreFactory.create(sessionConfigProvider, sessionPreferencesProvider);
    this.sessionStoreProvider = SingleCheck.provider(LoginRepositoryFactory.create(builder.dataModule, preferencesSessionStoreProvider));
    // A lambda provider reads sessionStoreProvider each time it runs, not when it is assigned, and
    // it builds a new AccountUseCasesImpl on every call. The SingleCheck on the next line keeps
    // only the first one.
    this.accountUseCasesImplProvider = () -> new AccountUseCasesImpl(sessionStoreProvider.get());
    this.accountUseCasesProvider = SingleCheck.provider(LoginPresenterFactory.create(builder.useCaseModule, accountUseCasesImplProvider));
    this.accountPreferencesProvider = SingleCheck.provider(UserPreferencesFactory.create(builder.sharedPreferencesProvider, applicationProvider));
    // The address DAO is not cached, but it is only built while building the address repository
    // implementation. The SingleCheck address repository below keeps that implementation, so in
    // practice one DAO exists.
    this.addressDaoProvider = AddressDaoFactory.create(sessionConfigProvider, accountPreferencesProvider);
    // The core client is unscoped. Only this SingleCheck wrapper keeps the in-memory store to one
    // instance.
    this.coreRepositoryProvider = SingleCheck.provider(CoreRepositoryFactory.create(builder.coreUseCaseModule, () -> new CoreClient()));
    // Two different classes named AddressRepositoryFactory are used, one from the address
    // repository package and one from the DI factory package. Each is therefore written with its
    // full package name.
    this.addressRepositoryImplProvider = com.brarozo.address.repository.AddressRepositoryFactory.create(addressDaoProvider, coreRepositoryProvider);
    this.addressRepositoryProvider = SingleCheck.provider(com.brarozo.core.di.factory.AddressRepositoryFactory.create(builder.useCaseModule, addressRepositoryImplProvider));
    // The navigator depends on the app config, so appConfigProvider must be initialized first.
    this.defaultNavigatorProvider = SplashControllerFactory.create(appConfigProvider);
    // The navigation module turns the DefaultNavigator into the Navigator binding, and SingleCheck
    // keeps one navigator.
    this.navigatorProvider = SingleCheck.provider(ViewHelperFactory.create(builder.navigationModule, defaultNavigatorProvider));
    // The fourth preferences binding in this method, built by SessionPreferencesFactory. It serves
    // only as the base of the tracking chain.
    this.trackingPreferencesProvider = SingleCheck.provider(SessionPreferencesFactory.create(builder.sharedPreferencesProvider, applicationProvider));
    this.sharedPreferencesTrackingDaoProvider = PreferencesStoreFactory.create(trackingPreferencesProvider);
    this.trackingDaoProvider = SingleCheck.provider(DiscountRepositoryFactory.create(builder.dataModule, sharedPreferencesTrackingDaoProvider));
    this.defaultTrackingRepositoryProvider = SessionFactory.create(trackingDaoProvider);
    this.trackingRepositoryProvider = SingleCheck.provider(CoreStorageFactory.create(builder.useCaseModule, defaultTrackingRepositoryProvider));
    // The order tracker takes only the data module as input and has no other graph dependency.
    this.orderTrackerProvider = SingleCheck.provider(AnalyticsReporterFactory.create(builder.dataModule));
    // These are anonymous inner classes, not static ones. Each SplashSubcomponentBuilder and the
    // subcomponent it builds are inner classes of this component, so they reach
    // viewModelFactoryProvider through the enclosing instance.
    this.splashSubcomponentBuilderProvider = new Provider<SplashActivityModule.SplashActivitySubcomponent.Builder>() {
      @Override
      public SplashActivityModule.SplashActivitySubcomponent.Builder get() {
        return new SplashSubcomponentBuilder();
      }
    };
    // The deep link builder must still be seeded with an activity before build(), even though its
    // subcomponent injects nothing.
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
    this.addressComplementSubcomponentBuilderProvider = new Provider<AddressComplementActivityModule.Builder.AndroidInjectorBuilder>() {
      @Override
      public AddressComplementActivityModule.Builder.AndroidInjectorBuilder get() {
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
    this.cartSubcomponentBuilderProvider = new Provider<CartActivityModule.Builder.AndroidInjectorBuilder>() {
      @Override
      public CartActivityModule.Builder.AndroidInjectorBuilder get() {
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
    this.accountInfoSubcomponentBuilderProvider = new Provider<ActivityBindings.AccountInfoSubcomponent.Builder>() {
      @Override
      public ActivityBindings.AccountInfoSubcomponent.Builder get() {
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
    // activityInjectorMap() reads these builder-provider fields when it runs, not during
    // initialize. Their only ordering requirement is to be set before the first
    // inject(CustomApplication).
    this.orderStatusSubcomponentBuilderProvider = new Provider<OrderStatusActivityModule.OrderStatusActivitySubcomponent.Builder>() {
      @Override
      public OrderStatusActivityModule.OrderStatusActivitySubcomponent.Builder get() {
        return new OrderStatusSubcomponentBuilder();
      }
    };
    // The trackers below read addressRepositoryProvider and applicationProvider, which are both
    // assigned above.
    this.pushAnalyticsTrackerProvider = SingleCheck.provider(AnalyticsHelperFactory.create(builder.dataModule, applicationProvider, addressRepositoryProvider));
    this.analyticsTrackerProvider = SingleCheck.provider(AnalyticsTrackerFactory.create(builder.dataModule, addressRepositoryProvider));
    this.googleTrackerProvider = SingleCheck.provider(AnalyticsStorageFactory.create(builder.dataModule, applicationProvider));
    // The startup tracker is built from the three trackers above. Those trackers must exist first.
    this.startupTrackerImplProvider = StartupTrackerFactory.createFactory(pushAnalyticsTrackerProvider, analyticsTrackerProvider, googleTrackerProvider);
    // The core use case module wraps the startup tracker implementation, and SingleCheck keeps one
    // instance.
    this.startupTrackerProvider = SingleCheck.provider(AnalyticsBusinessServiceFactory.create(builder.coreUseCaseModule, startupTrackerImplProvider));
    // These modules and the application are copied to fields because creditCardService(),
    // userPreferences() and ActivityComponentImpl use them after the builder is gone. Nothing reads
    // them during initialize, so assigning them this late is enough.
    this.useCaseModule = builder.useCaseModule;
    this.dataModule = builder.dataModule;
    // A DoubleCheck binding that reads only the session config. On the next line the data module
    // wraps it in a second DoubleCheck as the OrderDataSource binding.
    this.orderDataSourceImplProvider = DoubleCheck.provider(OrderDataSourceFactory.create(sessionConfigProvider));
    this.orderDataSourceProvider = DoubleCheck.provider(OrderRepositoryFactory2.create(builder.dataModule, orderDataSourceImplProvider));
    this.application = builder.application;
    this.sharedPreferencesProvider = builder.sharedPreferencesProvider;
    // The CVV eraser is a SingleCheck binding. It is shared by every credit card service built
    // through creditCardServiceImpl().
    this.cvvEraserProvider = SingleCheck.provider(PaymentServiceFactory.create(builder.dataModule, applicationProvider, sessionConfigProvider));
    this.contentListsAnalyticsModule = builder.contentListsAnalyticsModule;
    this.appExecutorsProvider = DoubleCheck.provider(SettingsStoreFactory.create(builder.configModule));
    this.cacheDatabaseProvider = DoubleCheck.provider(CacheDatabaseFactory.create(builder.databaseModule, applicationProvider));
    // Each DAO here is taken from the one cached database through the database module and cached
    // with SingleCheck. The discovery DAO feeds the discovery repository, the restaurant DAO feeds
    // both that repository and the restaurant list repository, and the remaining three feed only
    // the restaurant list repository.
    this.discoveryDaoProvider = SingleCheck.provider(CacheStoreFactory.create(builder.databaseModule, cacheDatabaseProvider));
    // The discovery and restaurant services both come from the ServiceFactory module and are each
    // cached with SingleCheck.
    this.discoveryServiceProvider = SingleCheck.provider(DiscoveryServiceFactory.create(builder.serviceFactory));
    this.restaurantDaoProvider = SingleCheck.provider(RestaurantDaoFactory.create(builder.databaseModule, cacheDatabaseProvider));
    // Builds the discovery repository implementation from five providers: app executors, discovery
    // DAO, discovery service, restaurant DAO and account use cases.
    this.discoveryRepositoryImplProvider = CartPresenter_Factory.create(appExecutorsProvider, discoveryDaoProvider, discoveryServiceProvider, restaurantDaoProvider, accountUseCasesProvider);
    this.discoveryRepositoryProvider = SingleCheck.provider(ClientApiFactory.create(builder.repositoryModule, discoveryRepositoryImplProvider));
    this.restaurantServiceProvider = SingleCheck.provider(RestaurantServiceFactory.create(builder.serviceFactory));
    this.restaurantListDaoProvider = SingleCheck.provider(RestaurantListDaoFactory.create(builder.databaseModule, cacheDatabaseProvider));
    this.restaurantEvaluationDaoProvider = SingleCheck.provider(RestaurantEvaluationDaoFactory.create(builder.databaseModule, cacheDatabaseProvider));
    this.restaurantEvaluationsDaoProvider = SingleCheck.provider(RestaurantEvaluationsDaoFactory.create(builder.databaseModule, cacheDatabaseProvider));
    // The restaurant repository needs the app executors, the restaurant service, four DAOs and the
    // address repository. All of them must be assigned above this line.
    this.restaurantListRepositoryProvider = () -> new RestaurantListRepository(appExecutorsProvider.get(), restaurantServiceProvider.get(), restaurantDaoProvider.get(), restaurantListDaoProvider.get(), restaurantEvaluationDaoProvider.get(), restaurantEvaluationsDaoProvider.get(), addressRepositoryProvider.get());
    this.restaurantListSourceProvider = SingleCheck.provider(RestaurantListSourceFactory.create(builder.repositoryModule, restaurantListRepositoryProvider));
    // The home feed is the only reader of both the discovery repository and the restaurant list
    // source.
    this.homeFeedImplProvider = HomePresenterFactory.newFactory(discoveryRepositoryProvider, restaurantListSourceProvider);
    this.homeFeedProvider = SingleCheck.provider(HomeServiceFactory.create(builder.useCaseModule, homeFeedImplProvider));
    // The home view model takes the home feed together with the shared account use cases and
    // address repository.
    this.homeViewModelProvider = HomeViewModelFactory.newFactory(homeFeedProvider, accountUseCasesProvider, addressRepositoryProvider);
    // MapProviderFactory is given an expected size of 1. The raw (Provider) cast is needed for the
    // same generic-invariance reason as in activityInjectorMap().
    this.viewModelMapProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
        .put(HomeViewModel.class, (Provider) homeViewModelProvider)
        .build();
    // DoubleCheck keeps one factory for the whole component. All 25 activity subcomponents other
    // than the deep link one inject this same object.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryProvider.create(viewModelMapProvider));
  }

  @Override
  public void inject(InvalidateUserReceiver receiver) {
    injectInvalidateUserReceiver(receiver);
  }

  @Override
  public ImageUrlLoader inject(ImageUrlLoader imageUrlLoader) {
    // This returns the same loader after its app config is set.
    ImageLoaderInjector.injectConfig(imageUrlLoader, appConfigProvider.get());
    return imageUrlLoader;
  }

  /**
   * Returns the shared address repository. The first call anywhere builds the address DAO, the
   * core repository and the preferences and session config behind them.
   */
  @Override
  public AddressRepository addressComponent() {
    return addressRepositoryProvider.get();
  }

  /**
   * Returns the same account use cases object that presenters and the application receive. The
   * first call builds the session store chain behind it.
   */
  @Override
  public AccountUseCases accountComponent() {
    return accountUseCasesProvider.get();
  }

  @Override
  public OrderTracker analyticsTracker() {
    return orderTrackerProvider.get();
  }

  @Override
  public void inject(CustomApplication application) {
    injectCustomApplication(application);
  }

  /**
   * Creates a new ActivityComponentImpl on every call. Each one gets its own executor, order
   * service, trackers and other bindings cached at subcomponent level, while app-wide bindings
   * stay shared. A null module makes the constructor throw NullPointerException.
   */
  @Override
  public ActivityComponent activityComponent(ActivityModule activityModule) {
    return new ActivityComponentImpl(activityModule);
  }

  /**
   * Sets the receiver's account use cases, address repository and navigator, all of them app-wide
   * singletons. The receiver is returned for chaining, although inject(InvalidateUserReceiver)
   * ignores the result.
   */
  private InvalidateUserReceiver injectInvalidateUserReceiver(InvalidateUserReceiver instance) {
    InvalidateUserReceiverInjector.injectAccountUseCases(instance, accountUseCasesProvider.get());
    InvalidateUserReceiverInjector.injectAddressUseCases(instance, addressRepositoryProvider.get());
    InvalidateUserReceiverInjector.injectNavigator(instance, navigatorProvider.get());
    return instance;
  }

  /**
   * Each of the three injectors is built fresh per call. The use cases and the startup tracker
   * injected here are the shared singletons.
   */
  private CustomApplication injectCustomApplication(CustomApplication instance) {
    // Calling activityInjector() here builds the activity map now. By this point initialize has
    // assigned every builder-provider field it reads.
    CustomApplicationMembersInjector.injectActivityInjector(instance, activityInjector());
    CustomApplicationMembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
    CustomApplicationMembersInjector.injectFragmentInjector(instance, fragmentInjector());
    CustomApplicationMembersInjector.injectLoginComponent(instance, accountUseCasesProvider.get());
    CustomApplicationMembersInjector.injectAddressComponent(instance, addressRepositoryProvider.get());
    CustomApplicationMembersInjector.injectAnalyticsTracker(instance, startupTrackerProvider.get());
    return instance;
  }
  /**
   * Subcomponent for OrderStatusActivity. The constructor does not keep its builder, because the
   * only member injected is the app-wide view model factory, which it reaches through the
   * enclosing component.
   */
  private final class OrderStatusSubcomponentImpl implements OrderStatusActivityModule.OrderStatusActivitySubcomponent {
    private OrderStatusSubcomponentImpl(OrderStatusSubcomponentBuilder builder) {}

    @Override
    public void inject(OrderStatusActivity activity) {
      injectOrderStatusActivity(activity);
    }

    /**
     * The same single step as in every activity subcomponent except deep link: hand the activity
     * the shared ViewModelProvider.Factory.
     */
    private OrderStatusActivity injectOrderStatusActivity(OrderStatusActivity instance) {
      PresenterViewModelInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Created by orderStatusSubcomponentBuilderProvider. DispatchingAndroidInjector calls
   * seedInstance and then build() on it, once per injection.
   */
  private final class OrderStatusSubcomponentBuilder extends OrderStatusActivityModule.OrderStatusActivitySubcomponent.Builder {
    private OrderStatusActivity activity;

    @Override
    public OrderStatusActivityModule.OrderStatusActivitySubcomponent build() {
      // Enforces the seed-then-build order: build() throws IllegalStateException when no activity
      // has been seeded.
      if (activity == null) {
        throw new IllegalStateException(OrderStatusActivity.class.getCanonicalName() + " must be set");
      }
      return new OrderStatusSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OrderStatusActivity activity) {
      // checkNotNull throws NullPointerException for a null activity, so the field is either unset
      // or holds a real activity.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * WebViewActivity subcomponent. Like the order status one, it injects only the shared view model
   * factory.
   */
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

  /**
   * Builder handed out by webViewSubcomponentBuilderProvider. It must be seeded before build(),
   * like every builder here.
   */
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

  /**
   * Subcomponent for OrderDetailsActivity. Its only injected member is the component-wide view
   * model factory.
   */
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

  /**
   * Returned fresh by orderDetailsSubcomponentBuilderProvider for each injection of an
   * OrderDetailsActivity.
   */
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

  /**
   * OrderHistoryActivity subcomponent. The order history presenter's own members come from
   * ActivityComponentImpl, not from here.
   */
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

  /**
   * A new builder each time OrderHistoryActivity is injected. It rejects a null activity and
   * refuses to build without one.
   */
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

  /**
   * CreditCardInsertActivity subcomponent. The credit card service is not injected here; only the
   * view model factory is.
   */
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

  /**
   * Builder for the card insert subcomponent, seeded once and then built.
   */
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

  /**
   * Subcomponent for CreditCardManagerActivity, injecting the shared view model factory.
   */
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

  /**
   * Seeded-then-built builder from creditCardManagerSubcomponentBuilderProvider.
   */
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

  /**
   * PaymentActivity subcomponent. Like the others, it passes only the view model factory to the
   * activity.
   */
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

  /**
   * Builder returned by paymentSubcomponentBuilderProvider, one per injection.
   */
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

  /**
   * Implements ActivityBindings.AccountInfoSubcomponent, which comes from a different module type
   * than its neighbours. Its behaviour is the same: it injects the shared view model factory.
   */
  private final class AccountInfoSubcomponentImpl implements ActivityBindings.AccountInfoSubcomponent {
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

  /**
   * Builder for AccountInfoActivity, held in the map under AccountInfoActivity.class.
   */
  private final class AccountInfoSubcomponentBuilder extends ActivityBindings.AccountInfoSubcomponent.Builder {
    private AccountInfoActivity activity;

    @Override
    public ActivityBindings.AccountInfoSubcomponent build() {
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

  /**
   * ChangePasswordActivity subcomponent, injecting only the view model factory.
   */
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

  /**
   * Builder for the change password subcomponent. A missing activity makes build() throw.
   */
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

  /**
   * MyAccountActivity subcomponent, injecting the shared view model factory.
   */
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

  /**
   * New for each MyAccountActivity injection and seeded before build().
   */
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

  /**
   * Here CartActivityModule.Builder is the subcomponent type itself, and
   * CartActivityModule.Builder.AndroidInjectorBuilder builds it. Injection is the same single view
   * model factory step.
   */
  private final class CartSubcomponentImpl implements CartActivityModule.Builder {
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

  /**
   * Its build() returns CartActivityModule.Builder, matching the subcomponent type above, after
   * the usual seeded-activity check.
   */
  private final class CartSubcomponentBuilder extends CartActivityModule.Builder.AndroidInjectorBuilder {
    private CartActivity activity;

    @Override
    public CartActivityModule.Builder build() {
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

  /**
   * RegisterActivity subcomponent. The register presenter's legal links and login members come
   * from ActivityComponentImpl, not from here.
   */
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

  /**
   * Builder from registerSubcomponentBuilderProvider, one per injection.
   */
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

  /**
   * EmailConfirmationActivity subcomponent, injecting the shared view model factory.
   */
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

  /**
   * Builder for the email confirmation subcomponent, which needs a seeded activity.
   */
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

  /**
   * EmailLoginActivity subcomponent, injecting only the view model factory.
   */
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

  /**
   * Builder handed out for each EmailLoginActivity injection.
   */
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

  /**
   * LoginActivity subcomponent, injecting the shared view model factory.
   */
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

  /**
   * Builder for LoginActivity, which rejects a null seed.
   */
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

  /**
   * RestaurantInfoActivity subcomponent, injecting only the view model factory.
   */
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

  /**
   * Returned fresh by restaurantInfoSubcomponentBuilderProvider.
   */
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

  /**
   * RestaurantMenuActivity subcomponent, injecting the shared view model factory.
   */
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

  /**
   * Builder for the restaurant menu subcomponent, seeded before build().
   */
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

  /**
   * Implements AddressComplementActivityModule.Builder, which is the subcomponent type here. It
   * injects the view model factory like the rest.
   */
  private final class AddressComplementSubcomponentImpl implements AddressComplementActivityModule.Builder {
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

  /**
   * Its build() returns AddressComplementActivityModule.Builder once an activity has been seeded.
   */
  private final class AddressComplementSubcomponentBuilder extends AddressComplementActivityModule.Builder.AndroidInjectorBuilder {
    private AddressComplementActivity activity;

    @Override
    public AddressComplementActivityModule.Builder build() {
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

  /**
   * InsertAddressActivity subcomponent, injecting the shared view model factory.
   */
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

  /**
   * Builder from insertAddressSubcomponentBuilderProvider, new for each injection.
   */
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

  /**
   * ChooseAddressActivity subcomponent, injecting only the view model factory.
   */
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

  /**
   * Builder for ChooseAddressActivity, which requires a non-null seed.
   */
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

  /**
   * ContentListDetailsActivity subcomponent, injecting the shared view model factory.
   */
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

  /**
   * Builder returned for each ContentListDetailsActivity injection.
   */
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

  /**
   * SearchActivity subcomponent, injecting only the view model factory.
   */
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

  /**
   * Builder for the search subcomponent, seeded and then built.
   */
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

  /**
   * OnboardingActivity subcomponent, injecting the shared view model factory.
   */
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

  /**
   * Builder from onboardingSubcomponentBuilderProvider.
   */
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

  /**
   * HomeActivity subcomponent. The factory it injects is backed by the one-entry map that holds
   * the home view model provider.
   */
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

  /**
   * Builder for HomeActivity, created fresh for each injection.
   */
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

  /**
   * DeepLinkActivity is still listed in the activity map, so the dispatcher finds a factory for it
   * and does not throw, even though nothing is injected.
   */
  private final class DeepLinkSubcomponentImpl implements DeepLinkActivityModule.DeepLinkActivitySubcomponent {
    private DeepLinkSubcomponentImpl(DeepLinkSubcomponentBuilder builder) {}

    // The deep link activity has no injected members.
    @Override
    public void inject(DeepLinkActivity activity) {}
  }

  /**
   * Even with no members to inject, build() still requires a seeded activity.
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

  /**
   * SplashActivity subcomponent. It sets only the view model factory; the splash presenter's
   * members come from ActivityComponentImpl.
   */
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

  /**
   * Builder from splashSubcomponentBuilderProvider, seeded once and then built.
   */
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
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * The activity module is required. BackgroundTaskExecutor, RuntimePermissions and
     * RationaleStore are built from it.
     */
    private final ActivityModule activityModule;

    /**
     * One executor per activity component, injected into 25 of the 28 presenters here. Only the
     * account settings, profile header and location onboarding presenters do not receive it.
     */
    private Provider<BackgroundTaskExecutor> backgroundTaskExecutorProvider;

    /**
     * Read only by the restaurant list tracker factory.
     */
    private Provider<EventLogger> eventLoggerProvider;

    private Provider<RestaurantListTracker> restaurantListTrackerProvider;

    /**
     * Restaurant list events, cached per component and read by the home, menu and splash
     * presenters.
     */
    private Provider<RestaurantListEvents> restaurantListEventsProvider;

    private Provider<OrderServiceImpl> orderServiceImplProvider;

    /**
     * The subcomponent's order service, which most presenters receive under various member names.
     */
    private Provider<OrderService> orderServiceProvider;

    private Provider<RemoteRestaurantDataSource> remoteRestaurantDataSourceProvider;

    /**
     * Restaurant data source cached per component, built over an uncached remote source that reads
     * the app-wide session config. Its only reader is the restaurant interactor.
     */
    private Provider<RestaurantDataSource> restaurantDataSourceProvider;

    private Provider<RestaurantInteractorImpl> restaurantInteractorImplProvider;

    private Provider<RestaurantInteractor> restaurantInteractorProvider;

    /**
     * Location source built from the application and cached once per component. The safe location
     * provider wraps it.
     */
    private Provider<LocationSource> locationSourceProvider;

    private Provider<SafeLocationProvider> safeLocationProviderProvider;

    /**
     * Location provider read by the address list and splash presenters.
     */
    private Provider<LocationProvider> locationProvider;

    private Provider<SharedPreferences> appUsagePreferencesProvider;

    /**
     * Built by a lambda from the app-usage preferences each time it is asked for. The core store's
     * SingleCheck keeps one.
     */
    private Provider<CoreDataSource> coreDataSourceProvider;

    private Provider<CoreStore> coreStoreProvider;

    /**
     * Runtime permissions read by the address list, location onboarding and splash presenters, and
     * also by the permission rationale store.
     */
    private Provider<RuntimePermissions> runtimePermissionsProvider;

    private Provider<PermissionRationaleStore> permissionRationaleStoreProvider;

    /**
     * Rationale store read by the same three presenters that take runtime permissions.
     */
    private Provider<RationaleStore> rationaleStoreProvider;

    private Provider<ScreenTracker> screenTrackerProvider;

    /**
     * The screen analytics binding, of the business.screen AnalyticsTracker type. Every presenter
     * except account removal, forgot password and restaurant search receives it.
     */
    private Provider<AnalyticsTracker> screenAnalyticsProvider;

    private Provider<ListsDataSource> listsDataSourceProvider;

    /**
     * Content list API per component, built over a lists data source lambda that reads the session
     * config.
     */
    private Provider<ContentListApi> contentListApiProvider;

    private Provider<DetailedContentLoader> detailedContentLoaderProvider;

    /**
     * Read only by the content list presenter.
     */
    private Provider<ContentListLoader> contentListLoaderProvider;

    private Provider<GoogleEcommerceTracker> googleEcommerceTrackerProvider;

    /**
     * Ecommerce tracker built from the Google tracker. restaurantEventsProvider reaches it through
     * ShoppingEventTrackerImpl.
     */
    private Provider<EcommerceEventTracker> ecommerceEventTrackerProvider;

    private Provider<ShoppingEventTrackerImpl> shoppingEventTrackerImplProvider;

    /**
     * Restaurant events, read by the home, menu, cart, item menu, content list, payment and
     * restaurant search presenters.
     */
    private Provider<RestaurantEvents> restaurantEventsProvider;

    private Provider<PreferencesEvaluationStore> preferencesEvaluationStoreProvider;

    /**
     * Evaluation store per component, read by the default evaluation policy.
     */
    private Provider<EvaluationStore> evaluationStoreProvider;

    private Provider<DefaultEvaluationPolicy> defaultEvaluationPolicyProvider;

    /**
     * Evaluation policy, read only by the location onboarding and status presenters.
     */
    private Provider<EvaluationPolicy> evaluationPolicyProvider;

    private Provider<ListTrackerImpl> listTrackerImplProvider;

    /**
     * Read only by the home presenter.
     */
    private Provider<ListTracker> listTrackerProvider;

    /**
     * A null module throws NullPointerException before initialize() runs, so no provider in this
     * subcomponent is ever assigned over a null module.
     */
    private ActivityComponentImpl(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize();
    }

    /**
     * These bindings live only as long as this subcomponent instance. For example, the restaurant
     * list events, screen tracker and order service are each one per subcomponent, while the parent
     * providers they read are app-wide. As in the parent component, each provider must be assigned
     * before the factory that takes it.
     */
    private void initialize() {
      // One executor per ActivityComponentImpl, shared by every presenter it injects. Presenters
      // injected by different activity components get different executors.
      this.backgroundTaskExecutorProvider = DoubleCheck.provider(BackgroundTaskExecutorFactory.create(activityModule));
      // AnswersEventLoggerFactory.create() is unscoped. The SingleCheck wrapper keeps the event
      // logger to one per subcomponent.
      this.eventLoggerProvider = SingleCheck.provider(AnalyticsLoggerFactory.create(dataModule, AnswersEventLoggerFactory.create()));
      // The restaurant list events combine the parent's three trackers with the local event logger,
      // so the logger must be assigned first.
      this.restaurantListTrackerProvider = RestaurantListTrackerFactory.create(googleTrackerProvider, pushAnalyticsTrackerProvider, analyticsTrackerProvider, eventLoggerProvider);
      // SingleCheck here means one restaurant list events object per activity component.
      this.restaurantListEventsProvider = SingleCheck.provider(BusinessEventsFactory.create(useCaseModule, restaurantListTrackerProvider));
      // The order service reads the parent's shared DoubleCheck order data source together with
      // the address repository and the account use cases.
      this.orderServiceImplProvider = OrderServiceFactory.create(orderDataSourceProvider, addressRepositoryProvider, accountUseCasesProvider);
      // Each activity component holds its own OrderService, so two components produce two
      // services.
      this.orderServiceProvider = SingleCheck.provider(OrderRepositoryFactory.create(useCaseModule, orderServiceImplProvider));
      // The remote restaurant data source is uncached and reads the session config. The data
      // module's SingleCheck binding on the next line makes it one per component.
      this.remoteRestaurantDataSourceProvider = RemoteRestaurantDataSourceFactory.create(sessionConfigProvider);
      this.restaurantDataSourceProvider = SingleCheck.provider(RestaurantDataSourceFactory.create(dataModule, remoteRestaurantDataSourceProvider));
      // A lambda read lazily. Each call creates a RestaurantInteractorImpl over the cached
      // restaurant data source, and the SingleCheck below keeps one.
      this.restaurantInteractorImplProvider = () -> new RestaurantInteractorImpl(restaurantDataSourceProvider.get());
      this.restaurantInteractorProvider = SingleCheck.provider(RestaurantRepositoryFactory.create(useCaseModule, restaurantInteractorImplProvider));
      // The location source reads the application. Its chain runs through the safe location
      // provider and then the use case module, ending in the location provider.
      this.locationSourceProvider = SingleCheck.provider(LocationServiceFactory.create(dataModule, applicationProvider));
      this.safeLocationProviderProvider = SafeLocationProviderFactory.create(locationSourceProvider);
      this.locationProvider = SingleCheck.provider(LocationProviderFactory.create(useCaseModule, safeLocationProviderProvider));
      // The app-usage preferences are scoped to this subcomponent, not to the app.
      this.appUsagePreferencesProvider = SingleCheck.provider(DefaultPreferencesFactory.create(sharedPreferencesProvider, applicationProvider));
      // Each get() makes a new CoreDataSource over this component's app-usage preferences.
      this.coreDataSourceProvider = () -> new CoreDataSource(appUsagePreferencesProvider.get());
      this.coreStoreProvider = SingleCheck.provider(CoreStoreFactory.create(dataModule, coreDataSourceProvider));
      // The runtime permissions must exist before permissionRationaleStoreProvider, which captures
      // this provider on the next lines.
      this.runtimePermissionsProvider = DoubleCheck.provider(RuntimePermissionsFactory.create(activityModule));
      this.permissionRationaleStoreProvider = PermissionRationaleStoreFactory.create(coreStoreProvider, runtimePermissionsProvider);
      // The rationale store is provided through the activity module and is DoubleCheck, so it is
      // one per subcomponent.
      this.rationaleStoreProvider = DoubleCheck.provider(CoreGatewayFactory.create(activityModule, permissionRationaleStoreProvider));
      // The screen tracker reads only the app-wide Google tracker. The use case module then turns
      // it into the screen analytics binding that most presenters receive.
      this.screenTrackerProvider = ScreenTrackerFactory.create(googleTrackerProvider);
      this.screenAnalyticsProvider = SingleCheck.provider(HomeTrackingFactory.create(useCaseModule, screenTrackerProvider));
      this.listsDataSourceProvider = () -> new ListsDataSource(sessionConfigProvider.get());
      this.contentListApiProvider = SingleCheck.provider(ContentListApiFactory.create(dataModule, listsDataSourceProvider));
      this.detailedContentLoaderProvider = DetailedContentLoaderFactory.newFactory(contentListApiProvider);
      this.contentListLoaderProvider = SingleCheck.provider(ListsRepositoryFactory.create(useCaseModule, detailedContentLoaderProvider));
      // Ecommerce chain: Google tracker, then the Google ecommerce tracker, then the SingleCheck
      // ecommerce event tracker, then the shopping tracker, then the SingleCheck restaurant
      // events.
      this.googleEcommerceTrackerProvider = GoogleEcommerceTrackerFactory.create(googleTrackerProvider);
      this.ecommerceEventTrackerProvider = SingleCheck.provider(AnalyticsEventTrackerFactory.create(dataModule, googleEcommerceTrackerProvider));
      this.shoppingEventTrackerImplProvider = ShoppingEventTrackerImplFactory.create(ecommerceEventTrackerProvider);
      this.restaurantEventsProvider = SingleCheck.provider(AnalyticsSenderFactory.create(useCaseModule, shoppingEventTrackerImplProvider));
      // Each activity component builds its own evaluation store, but all of them sit on the one
      // app-wide session preferences provider.
      this.preferencesEvaluationStoreProvider = PreferencesEvaluationStoreFactory.create(sessionPreferencesProvider);
      this.evaluationStoreProvider = SingleCheck.provider(CartRepositoryFactory.create(dataModule, preferencesEvaluationStoreProvider));
      this.defaultEvaluationPolicyProvider = DefaultEvaluationPolicyFactory.create(evaluationStoreProvider);
      this.evaluationPolicyProvider = SingleCheck.provider(ConnectivityFactory.create(useCaseModule, defaultEvaluationPolicyProvider));
      // The list tracker implementation reads only the Google tracker.
      this.listTrackerImplProvider = ListTrackerFactory.createFactory(googleTrackerProvider);
      // The list tracker comes from the analytics module copied into the parent during initialize.
      this.listTrackerProvider = SingleCheck.provider(AnalyticsDispatcherFactory.create(contentListsAnalyticsModule, listTrackerImplProvider));
    }

    /**
     * Each public inject method forwards to the private injector for its parameter's type and
     * returns the same instance it was given. The parameter type, not the method name, decides
     * which injector runs.
     */
    @Override
    public HomePresenter injectHome(HomePresenter homeActivity) {
      return injectHomePresenter(homeActivity);
    }

    @Override
    public MenuPresenter injectMenu(MenuPresenter menuPresenter) {
      return injectMenuPresenter(menuPresenter);
    }

    @Override
    public AccountPresenter injectAccount(AccountPresenter accountPresenter) {
      return injectAccountPresenter(accountPresenter);
    }

    @Override
    public AccountRemovalPresenter injectAccountDetails(AccountRemovalPresenter accountDetailsPresenter) {
      return injectAccountRemovalPresenter(accountDetailsPresenter);
    }

    @Override
    public AccountSettingsPresenter injectAccountPassword(AccountSettingsPresenter accountPasswordPresenter) {
      return injectAccountSettingsPresenter(accountPasswordPresenter);
    }

    @Override
    public OrderReviewPresenter injectAccountSettings(OrderReviewPresenter orderHelpPresenter) {
      return injectOrderReviewPresenter(orderHelpPresenter);
    }

    @Override
    public OrderHistoryPresenter injectAccountHelp(OrderHistoryPresenter loadingPresenter) {
      return injectOrderHistoryPresenter(loadingPresenter);
    }

    @Override
    public ProfileHeaderPresenter injectAccountDelete(ProfileHeaderPresenter loadingPresenter) {
      return injectProfileHeaderPresenter(loadingPresenter);
    }

    @Override
    public ForgotPasswordPresenter injectAccountEdit(ForgotPasswordPresenter homePresenter) {
      return injectForgotPasswordPresenter(homePresenter);
    }

    @Override
    public AddressListPresenter injectAddressList(AddressListPresenter homeActivity) {
      return injectAddressListPresenter(homeActivity);
    }

    @Override
    public AddressSearchPresenter injectAddressSearch(AddressSearchPresenter menuPresenter) {
      return injectAddressSearchPresenter(menuPresenter);
    }

    @Override
    public AddressEditPresenter injectAddressEdit(AddressEditPresenter menuPresenter) {
      return injectAddressEditPresenter(menuPresenter);
    }

    @Override
    public CartPresenter injectCart(CartPresenter cartPresenter) {
      return injectCartPresenter(cartPresenter);
    }

    @Override
    public ItemMenuPresenter injectItemMenu(ItemMenuPresenter homePresenter) {
      return injectItemMenuPresenter(homePresenter);
    }

    @Override
    public ContentListPresenter injectContentList(ContentListPresenter listsPresenter) {
      return injectContentListPresenter(listsPresenter);
    }

    @Override
    public PhoneLoginPresenter injectPhoneLogin(PhoneLoginPresenter loginPresenter) {
      return injectPhoneLoginPresenter(loginPresenter);
    }

    @Override
    public EmailLoginPresenter injectEmailLogin(EmailLoginPresenter emailLoginPresenter) {
      return injectEmailLoginPresenter(emailLoginPresenter);
    }

    @Override
    public SocialLoginPresenter injectSocialLogin(SocialLoginPresenter socialLoginPresenter) {
      return injectSocialLoginPresenter(socialLoginPresenter);
    }

    @Override
    public RegisterPresenter injectRegister(RegisterPresenter registerPresenter) {
      return injectRegisterPresenter(registerPresenter);
    }

    @Override
    public LocationOnboardingPresenter injectLocationOnboarding(LocationOnboardingPresenter onboardingPresenter) {
      return injectLocationOnboardingPresenter(onboardingPresenter);
    }

    @Override
    public OrderEvaluationPresenter injectOrderEvaluation(OrderEvaluationPresenter onboardingPresenter) {
      return injectOrderEvaluationPresenter(onboardingPresenter);
    }

    @Override
    public InsertCreditCardPresenter injectInsertCreditCard(InsertCreditCardPresenter insertCreditCardPresenter) {
      return injectInsertCreditCardPresenter(insertCreditCardPresenter);
    }

    @Override
    public CreditCardListPresenter injectCreditCardList(CreditCardListPresenter cardListPresenter) {
      return injectCreditCardListPresenter(cardListPresenter);
    }

    @Override
    public PaymentPresenter injectPayment(PaymentPresenter paymentPresenter) {
      return injectPaymentPresenter(paymentPresenter);
    }

    @Override
    public RestaurantInfoPresenter injectRestaurantInfo(RestaurantInfoPresenter restaurantInfoPresenter) {
      return injectRestaurantInfoPresenter(restaurantInfoPresenter);
    }

    @Override
    public RestaurantSearchPresenter injectRestaurantSearch(RestaurantSearchPresenter restaurantSearchPresenter) {
      return injectRestaurantSearchPresenter(restaurantSearchPresenter);
    }

    @Override
    public SplashPresenter injectSplash(SplashPresenter splashActivity) {
      return injectSplashPresenter(splashActivity);
    }

    @Override
    public StatusPresenter injectStatus(StatusPresenter statusPresenter) {
      return injectStatusPresenter(statusPresenter);
    }

    /**
     * The home presenter mixes bindings cached in this component (executor, restaurant interactor,
     * list tracker, order service, restaurant events, restaurant list events, screen analytics)
     * with app-wide ones (address repository, account use cases, navigator). It is the only reader
     * of listTrackerProvider.
     */
    private HomePresenter injectHomePresenter(HomePresenter instance) {
      HomePresenterInjector.setTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      HomePresenterInjector.setRestaurantsRepository(instance, restaurantInteractorProvider.get());
      HomePresenterInjector.setAddressRepository(instance, addressRepositoryProvider.get());
      HomePresenterInjector.setAnalyticsTracker(instance, listTrackerProvider.get());
      HomePresenterInjector.setLoginManager(instance, accountUseCasesProvider.get());
      HomePresenterInjector.setOrderRepository(instance, orderServiceProvider.get());
      HomePresenterInjector.setAnalyticsEvents(instance, restaurantEventsProvider.get());
      HomePresenterInjector.setNavigator(instance, navigatorProvider.get());
      HomePresenterInjector.setSessionAnalytics(instance, restaurantListEventsProvider.get());
      HomePresenterInjector.setScreenTracker(instance, screenAnalyticsProvider.get());
      return instance;
    }

    /**
     * All six of the menu presenter's members are cached in this component. Two menu presenters
     * injected by the same ActivityComponentImpl therefore share one executor, order service and
     * interactor.
     */
    private MenuPresenter injectMenuPresenter(MenuPresenter instance) {
      MenuPresenterInjector.setExecutor(instance, backgroundTaskExecutorProvider.get());
      MenuPresenterInjector.setAnalyticsTracker(instance, screenAnalyticsProvider.get());
      MenuPresenterInjector.setCategoryAnalytics(instance, restaurantListEventsProvider.get());
      MenuPresenterInjector.setOrderManager(instance, orderServiceProvider.get());
      MenuPresenterInjector.setRepository(instance, restaurantInteractorProvider.get());
      MenuPresenterInjector.setRestaurantEvents(instance, restaurantEventsProvider.get());
      return instance;
    }

    /**
     * The account presenter gets the executor and screen analytics from this component and the
     * account use cases from the app.
     */
    private AccountPresenter injectAccountPresenter(AccountPresenter instance) {
      AccountPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      AccountPresenterInjector.injectAccountService(instance, accountUseCasesProvider.get());
      AccountPresenterInjector.injectAnalytics(instance, screenAnalyticsProvider.get());
      return instance;
    }

    /**
     * One of three presenters with no screen analytics. It receives only the executor and the
     * account use cases.
     */
    private AccountRemovalPresenter injectAccountRemovalPresenter(AccountRemovalPresenter instance) {
      AccountRemovalPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      AccountRemovalPresenterInjector.injectAccountService(instance, accountUseCasesProvider.get());
      return instance;
    }

    /**
     * Unlike most presenters here it gets no background executor. Its splash repository member is
     * the app config, and it also gets the component's order service.
     */
    private AccountSettingsPresenter injectAccountSettingsPresenter(AccountSettingsPresenter instance) {
      AccountSettingsPresenterInjector.injectAddressRepository(instance, addressRepositoryProvider.get());
      AccountSettingsPresenterInjector.injectAccountService(instance, accountUseCasesProvider.get());
      AccountSettingsPresenterInjector.injectSplashRepository(instance, appConfigProvider.get());
      AccountSettingsPresenterInjector.injectAnalytics(instance, screenAnalyticsProvider.get());
      AccountSettingsPresenterInjector.injectOrderRepository(instance, orderServiceProvider.get());
      return instance;
    }

    /**
     * The order review presenter's executor, order service and screen analytics all come from this
     * component.
     */
    private OrderReviewPresenter injectOrderReviewPresenter(OrderReviewPresenter instance) {
      OrderReviewPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      OrderReviewPresenterInjector.injectOrderRepository(instance, orderServiceProvider.get());
      OrderReviewPresenterInjector.injectAnalytics(instance, screenAnalyticsProvider.get());
      return instance;
    }

    /**
     * The order history presenter gets the account use cases as its account service, plus the
     * executor and screen analytics.
     */
    private OrderHistoryPresenter injectOrderHistoryPresenter(OrderHistoryPresenter instance) {
      OrderHistoryPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      OrderHistoryPresenterInjector.injectAccountService(instance, accountUseCasesProvider.get());
      OrderHistoryPresenterInjector.injectAnalytics(instance, screenAnalyticsProvider.get());
      return instance;
    }

    /**
     * The smallest injector here, with only screen analytics. The first injection of this
     * presenter builds just the screen tracker chain over the app-wide Google tracker.
     */
    private ProfileHeaderPresenter injectProfileHeaderPresenter(ProfileHeaderPresenter instance) {
      ProfileHeaderPresenterInjector.injectAnalytics(instance, screenAnalyticsProvider.get());
      return instance;
    }

    /**
     * The forgot password presenter gets the executor and account use cases and no analytics
     * member.
     */
    private ForgotPasswordPresenter injectForgotPasswordPresenter(ForgotPasswordPresenter instance) {
      ForgotPasswordPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      ForgotPasswordPresenterInjector.injectAccountService(instance, accountUseCasesProvider.get());
      return instance;
    }

    /**
     * The address list presenter takes the location provider together with the runtime permissions
     * and the rationale store. The rationale store's chain reads the same runtime permissions and
     * the core store, so building it here also builds the app-usage preferences.
     */
    private AddressListPresenter injectAddressListPresenter(AddressListPresenter instance) {
      AddressListPresenterInjector.setTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      AddressListPresenterInjector.setAddressRepository(instance, addressRepositoryProvider.get());
      AddressListPresenterInjector.setLocationProvider(instance, locationProvider.get());
      AddressListPresenterInjector.setUserManager(instance, accountUseCasesProvider.get());
      AddressListPresenterInjector.setRuntimePermissions(instance, runtimePermissionsProvider.get());
      AddressListPresenterInjector.setPermissionStore(instance, rationaleStoreProvider.get());
      AddressListPresenterInjector.setAnalytics(instance, screenAnalyticsProvider.get());
      return instance;
    }

    /**
     * Uses AddressPresenterInjector and sets only the executor, the address repository and screen
     * analytics.
     */
    private AddressSearchPresenter injectAddressSearchPresenter(AddressSearchPresenter instance) {
      AddressPresenterInjector.setTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      AddressPresenterInjector.setAddressRepository(instance, addressRepositoryProvider.get());
      AddressPresenterInjector.setAnalytics(instance, screenAnalyticsProvider.get());
      return instance;
    }

    /**
     * The component's order service is injected as the order address updater. It is the same
     * object other presenters from this component receive as their order service.
     */
    private AddressEditPresenter injectAddressEditPresenter(AddressEditPresenter instance) {
      AddressEditPresenterInjector.setTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      AddressEditPresenterInjector.setUserManager(instance, accountUseCasesProvider.get());
      AddressEditPresenterInjector.setOrderAddressUpdater(instance, orderServiceProvider.get());
      AddressEditPresenterInjector.setAddressRepository(instance, addressRepositoryProvider.get());
      AddressEditPresenterInjector.setAnalytics(instance, screenAnalyticsProvider.get());
      return instance;
    }

    /**
     * The cart presenter takes eight members, including the app-wide navigator and address
     * repository and this component's restaurant events and interactor.
     */
    private CartPresenter injectCartPresenter(CartPresenter instance) {
      CartPresenter_MembersInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      CartPresenter_MembersInjector.injectOrderManager(instance, orderServiceProvider.get());
      CartPresenter_MembersInjector.injectLoginManager(instance, accountUseCasesProvider.get());
      CartPresenter_MembersInjector.injectAddressManager(instance, addressRepositoryProvider.get());
      CartPresenter_MembersInjector.injectRestaurantInteractor(instance, restaurantInteractorProvider.get());
      CartPresenter_MembersInjector.injectAnalytics(instance, restaurantEventsProvider.get());
      CartPresenter_MembersInjector.injectNavigationHelper(instance, navigatorProvider.get());
      CartPresenter_MembersInjector.injectCartTracker(instance, screenAnalyticsProvider.get());
      return instance;
    }

    /**
     * The item menu presenter reads the app-wide tracking repository. The only other reader is the
     * restaurant search presenter.
     */
    private ItemMenuPresenter injectItemMenuPresenter(ItemMenuPresenter instance) {
      MenuInjector.setBackgroundTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      MenuInjector.setRestaurantUseCases(instance, restaurantInteractorProvider.get());
      MenuInjector.setOrderUseCases(instance, orderServiceProvider.get());
      MenuInjector.setCoreTrackingUseCases(instance, trackingRepositoryProvider.get());
      MenuInjector.setEnhancedEcommerceTrackerUseCases(instance, restaurantEventsProvider.get());
      MenuInjector.setScreenEventsUseCases(instance, screenAnalyticsProvider.get());
      return instance;
    }

    /**
     * The only reader of contentListLoaderProvider. Its first injection builds the lists data
     * source, the content list API and the detailed loader behind it.
     */
    private ContentListPresenter injectContentListPresenter(ContentListPresenter instance) {
      ContentListPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      ContentListPresenterInjector.injectListsUseCases(instance, contentListLoaderProvider.get());
      ContentListPresenterInjector.injectRestaurantUseCases(instance, restaurantInteractorProvider.get());
      ContentListPresenterInjector.injectOrderUseCases(instance, orderServiceProvider.get());
      ContentListPresenterInjector.injectEcommerceEvents(instance, restaurantEventsProvider.get());
      ContentListPresenterInjector.injectScreenEvents(instance, screenAnalyticsProvider.get());
      return instance;
    }

    /**
     * The phone, email and social login presenters get the same three members: the executor, the
     * account use cases as their login repository, and screen analytics.
     */
    private PhoneLoginPresenter injectPhoneLoginPresenter(PhoneLoginPresenter instance) {
      PhoneLoginInjector.setTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      PhoneLoginInjector.setLoginRepository(instance, accountUseCasesProvider.get());
      PhoneLoginInjector.setAnalytics(instance, screenAnalyticsProvider.get());
      return instance;
    }

    /**
     * Same members as the phone login presenter.
     */
    private EmailLoginPresenter injectEmailLoginPresenter(EmailLoginPresenter instance) {
      EmailLoginInjector.setTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      EmailLoginInjector.setLoginRepository(instance, accountUseCasesProvider.get());
      EmailLoginInjector.setAnalytics(instance, screenAnalyticsProvider.get());
      return instance;
    }

    /**
     * Same members again, through SocialLoginInjector.
     */
    private SocialLoginPresenter injectSocialLoginPresenter(SocialLoginPresenter instance) {
      SocialLoginInjector.setTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      SocialLoginInjector.setLoginRepository(instance, accountUseCasesProvider.get());
      SocialLoginInjector.setAnalytics(instance, screenAnalyticsProvider.get());
      return instance;
    }

    /**
     * The register presenter gets the app config as its legal links member, in addition to the
     * login members.
     */
    private RegisterPresenter injectRegisterPresenter(RegisterPresenter instance) {
      RegisterInjector.setTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      RegisterInjector.setLoginRepository(instance, accountUseCasesProvider.get());
      RegisterInjector.setLegalLinks(instance, appConfigProvider.get());
      RegisterInjector.setAnalytics(instance, screenAnalyticsProvider.get());
      return instance;
    }

    /**
     * The location onboarding presenter takes no executor. It gets the evaluation policy, the
     * runtime permissions, the rationale store as its permission tracker, and the navigator.
     */
    private LocationOnboardingPresenter injectLocationOnboardingPresenter(LocationOnboardingPresenter instance) {
      OnboardingPresenterInjector.injectEvaluationPolicy(instance, evaluationPolicyProvider.get());
      OnboardingPresenterInjector.injectAddressRepository(instance, addressRepositoryProvider.get());
      OnboardingPresenterInjector.injectRuntimePermissions(instance, runtimePermissionsProvider.get());
      OnboardingPresenterInjector.injectPermissionTracker(instance, rationaleStoreProvider.get());
      OnboardingPresenterInjector.injectNavigator(instance, navigatorProvider.get());
      OnboardingPresenterInjector.injectAnalyticsTracker(instance, screenAnalyticsProvider.get());
      return instance;
    }

    /**
     * The order evaluation presenter gets the order service as its data source and the account use
     * cases as its user session.
     */
    private OrderEvaluationPresenter injectOrderEvaluationPresenter(OrderEvaluationPresenter instance) {
      OrderEvaluationPresenterMembersInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      OrderEvaluationPresenterMembersInjector.injectDataSource(instance, orderServiceProvider.get());
      OrderEvaluationPresenterMembersInjector.injectUserSession(instance, accountUseCasesProvider.get());
      OrderEvaluationPresenterMembersInjector.injectAnalytics(instance, screenAnalyticsProvider.get());
      return instance;
    }

    /**
     * creditCardService() is called directly here, not through a provider. Each injection
     * therefore builds a new service, DAO and prefs DAO over freshly fetched user preferences.
     */
    private InsertCreditCardPresenter injectInsertCreditCardPresenter(InsertCreditCardPresenter instance) {
      InsertCreditCardPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      InsertCreditCardPresenterInjector.injectCardRepository(instance, creditCardService());
      InsertCreditCardPresenterInjector.injectAnalyticsTracker(instance, screenAnalyticsProvider.get());
      return instance;
    }

    /**
     * The card list presenter gets its own credit card service, separate from any insert card
     * presenter's.
     */
    private CreditCardListPresenter injectCreditCardListPresenter(CreditCardListPresenter instance) {
      CreditCardListPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      CreditCardListPresenterInjector.injectCardRepository(instance, creditCardService());
      CreditCardListPresenterInjector.injectAnalyticsTracker(instance, screenAnalyticsProvider.get());
      return instance;
    }

    /**
     * The payment presenter has eight members. The credit card service among them is newly built;
     * the others come from caching providers.
     */
    private PaymentPresenter injectPaymentPresenter(PaymentPresenter instance) {
      PaymentPresenterInjector.injectTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      PaymentPresenterInjector.injectOrderRepository(instance, orderServiceProvider.get());
      PaymentPresenterInjector.injectRestaurantRepository(instance, restaurantInteractorProvider.get());
      PaymentPresenterInjector.injectAddressRepository(instance, addressRepositoryProvider.get());
      PaymentPresenterInjector.injectAccountRepository(instance, accountUseCasesProvider.get());
      PaymentPresenterInjector.injectPaymentRepository(instance, creditCardService());
      PaymentPresenterInjector.injectOrderAnalytics(instance, restaurantEventsProvider.get());
      PaymentPresenterInjector.injectAnalyticsTracker(instance, screenAnalyticsProvider.get());
      return instance;
    }

    /**
     * The restaurant info presenter gets the executor, the interactor and screen analytics.
     */
    private RestaurantInfoPresenter injectRestaurantInfoPresenter(RestaurantInfoPresenter instance) {
      RestaurantInfoInjector.setExecutor(instance, backgroundTaskExecutorProvider.get());
      RestaurantInfoInjector.setRepository(instance, restaurantInteractorProvider.get());
      RestaurantInfoInjector.setAnalyticsTracker(instance, screenAnalyticsProvider.get());
      return instance;
    }

    /**
     * The restaurant search presenter's analytics tracker member is the restaurant events binding,
     * and its event tracker member is the app-wide tracking repository. It gets no screen
     * analytics.
     */
    private RestaurantSearchPresenter injectRestaurantSearchPresenter(RestaurantSearchPresenter instance) {
      SearchPresenterInjector.setTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      SearchPresenterInjector.setRestaurantRepository(instance, restaurantInteractorProvider.get());
      SearchPresenterInjector.setAnalyticsTracker(instance, restaurantEventsProvider.get());
      SearchPresenterInjector.setOrderService(instance, orderServiceProvider.get());
      SearchPresenterInjector.setEventTracker(instance, trackingRepositoryProvider.get());
      return instance;
    }

    /**
     * Splash has the most members, 14, and reads providers from both levels, including the startup
     * tracker. Most of them cache on their first get(), so the first splash injection in a
     * component builds much of the graph.
     */
    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
      SplashPresenterInjector.setTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      SplashPresenterInjector.setAppConfig(instance, appConfigProvider.get());
      SplashPresenterInjector.setAnalytics(instance, restaurantListEventsProvider.get());
      SplashPresenterInjector.setOrderRepository(instance, orderServiceProvider.get());
      SplashPresenterInjector.setLoginSession(instance, accountUseCasesProvider.get());
      SplashPresenterInjector.setPaymentManager(instance, creditCardService());
      SplashPresenterInjector.setRestaurantRepository(instance, restaurantInteractorProvider.get());
      SplashPresenterInjector.setAddressRepository(instance, addressRepositoryProvider.get());
      SplashPresenterInjector.setLocationProvider(instance, locationProvider.get());
      SplashPresenterInjector.setPermissionPreferences(instance, rationaleStoreProvider.get());
      SplashPresenterInjector.setRuntimePermissions(instance, runtimePermissionsProvider.get());
      SplashPresenterInjector.setPermissionAnalytics(instance, startupTrackerProvider.get());
      SplashPresenterInjector.setNavigator(instance, navigatorProvider.get());
      SplashPresenterInjector.setScreenAnalytics(instance, screenAnalyticsProvider.get());
      return instance;
    }

    /**
     * The status presenter gets the evaluation policy as its rating prompt, along with the app
     * config and the navigator.
     */
    private StatusPresenter injectStatusPresenter(StatusPresenter instance) {
      StatusPresenterInjector.setTaskExecutor(instance, backgroundTaskExecutorProvider.get());
      StatusPresenterInjector.setOrderRepository(instance, orderServiceProvider.get());
      StatusPresenterInjector.setAddressRepository(instance, addressRepositoryProvider.get());
      StatusPresenterInjector.setRatingPrompt(instance, evaluationPolicyProvider.get());
      StatusPresenterInjector.setAppConfig(instance, appConfigProvider.get());
      StatusPresenterInjector.setNavigator(instance, navigatorProvider.get());
      StatusPresenterInjector.setViewAnalytics(instance, screenAnalyticsProvider.get());
      return instance;
    }
  }

  /**
   * Collects the Application and the module instances for DaggerAppComponent. Only application()
   * is offered, so build() always creates each module with its no-arg constructor.
   */
  private static final class AppComponentBuilder implements AppComponent.Builder {
    private ConfigModule configModule;

    private SharedPreferencesProvider sharedPreferencesProvider;

    private DataModule dataModule;

    private UseCaseModule useCaseModule;

    private CoreUseCaseModule coreUseCaseModule;

    private NavigationModule navigationModule;

    private DatabaseModule databaseModule;

    private ServiceFactory serviceFactory;

    private RepositoryModule repositoryModule;

    private ContentListsAnalyticsModule contentListsAnalyticsModule;

    /**
     * Required. build() throws IllegalStateException while it is null.
     */
    private Application application;

    private AppComponentBuilder() {
    }

    @Override
    public AppComponentBuilder application(Application application) {
      // checkNotNull throws NullPointerException at once for a null application, so the field is
      // never set to null through this method.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Defaults are filled in before the application check, so a builder that fails for a missing
      // application has already created its modules. A later build() after application() reuses
      // them.
      if (configModule == null) {
        this.configModule = new ConfigModule();
      }
      if (sharedPreferencesProvider == null) {
        this.sharedPreferencesProvider = new SharedPreferencesProvider();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (coreUseCaseModule == null) {
        this.coreUseCaseModule = new CoreUseCaseModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (serviceFactory == null) {
        this.serviceFactory = new ServiceFactory();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (contentListsAnalyticsModule == null) {
        this.contentListsAnalyticsModule = new ContentListsAnalyticsModule();
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // The new component reads its modules from this builder during initialize. Calling build()
      // again returns a second, independent component that shares these module instances but none
      // of the cached bindings.
      return new DaggerAppComponent(this);
    }
  }
}
