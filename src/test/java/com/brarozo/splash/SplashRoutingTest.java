/*
 * Checks the app's start path with the splash and onboarding presenters assembled by hand from
 * real config, session and analytics objects and proxy fakes. Before each test, a local backend is
 * started and its URL is stored in the debug config. startSplash injects every splash dependency,
 * runs onCreate and onStart, then idles. The tests then read which view methods ran and what the
 * remote config holds. startOnboarding clears the recorded calls and builds a new presenter whose
 * address repository answers with savedAddress as it is at that moment. Screen names are read back
 * from the last analytics hit.
 */
package com.brarozo.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundAsyncTaskExecutor;
import br.com.miretec.ifoodsdk.core.view.ViewContext;

import com.BraroZo.BraroZo.R;
import com.brarozo.address.data.Address;
import com.brarozo.address.data.Location;
import com.brarozo.address.repository.AddressRepository;
import com.brarozo.core.analytics.business.locationpermission.LocationPermissionTracker;
import com.brarozo.core.analytics.business.restaurantlist.RestaurantListTrackerFactory;
import com.brarozo.core.analytics.business.screen.ScreenTrackerFactory;
import com.brarozo.core.analytics.business.startup.StartupTrackerFactory;
import com.brarozo.core.analytics.trackers.AmplitudeTracker;
import com.brarozo.core.analytics.trackers.AppboyTracker;
import com.brarozo.core.analytics.trackers.GoogleAnalyticsTracker;
import com.brarozo.core.di.modules.AnalyticsProvider;
import com.brarozo.core.di.modules.BusinessProvider;
import com.brarozo.core.providers.AnalyticsHolder;
import com.brarozo.core.providers.BusinessHolder;
import com.brarozo.core.session.SessionConfig;
import com.brarozo.core.view.Navigator;
import com.brarozo.debug.DebugConfigImpl;
import com.brarozo.onboarding.presenter.LocationOnboardingPresenter;
import com.brarozo.onboarding.presenter.OnboardingPresenterInjector;
import com.brarozo.onboarding.view.OnboardingView;
import com.brarozo.payment.business.CreditCardService;
import com.brarozo.splash.clock.AppConfig;
import com.brarozo.splash.clock.RemoteConfigRepositoryFactory;
import com.brarozo.splash.presenter.SplashPresenter;
import com.brarozo.splash.presenter.SplashPresenterInjector;
import com.brarozo.splash.store.RemoteConfigStore;
import com.brarozo.splash.store.ResourceConfigDefaults;
import com.brarozo.splash.view.SplashView;
import com.brarozo.stubs.backend.BackendServer;
import com.google.android.gms.analytics.Tracker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The start of the app: the splash syncs the remote config from the backend and, with no push to
 * open, hands over to onboarding, which goes straight home when an address is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Method names called on the view fakes, in order; only startOnboarding clears it.
     */
    private final List<String> viewCalls = new ArrayList<>();
    /**
     * One real analytics tracker handed to every tracker factory, so all screen hits of a test go
     * through it.
     */
    private final GoogleAnalyticsTracker google = GoogleAnalyticsTracker.create(app);
    /**
     * Records nothing and answers every call with null or false.
     */
    private final Navigator navigator = fake(Navigator.class, null);
    private BackendServer backend;
    /**
     * Null until the onboarding test sets it; addresses() reads it each time it builds a fake.
     */
    private Address savedAddress;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        new DebugConfigImpl(app).setWebServiceBaseUrl(backend.baseUrl());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void launchWithoutPushSyncsTheRemoteConfigAndOpensOnboarding() {
        AppConfig config = remoteConfig();
        startSplash(config);

        // Without a push, exactly two view calls are expected: open onboarding, then finish.
        assertEquals(Arrays.asList("openOnboarding", "finish"), viewCalls);
        assertEquals("08007770101", config.getPhoneNumber());
        assertEquals(30, config.getStatusPollingTimer());
        assertFalse(config.isCloudinaryEnabled());
        assertEquals("Splash", lastScreen());
    }

    @Test
    public void unreachableBackendAsksToRetryAndKeepsTheDefaults() {
        // Stopping the backend first makes the sync fail: the only view call is a message and the
        // config keeps its resource defaults, a polling timer of 10 instead of the synced 30.
        backend.stop();
        AppConfig config = remoteConfig();
        startSplash(config);

        assertEquals(Collections.singletonList("showMessage"), viewCalls);
        assertEquals(app.getString(R.string.terms_generic_url), config.getTermsUrl());
        assertEquals(10, config.getStatusPollingTimer());
    }

    @Test
    public void onboardingGoesHomeOnlyWhenAnAddressIsSaved() {
        // Each holder's fake answers one named method with a real tracker; every other provider
        // method returns null.
        AnalyticsHolder.setDelegate(fake(AnalyticsProvider.class, null, "analyticsTracker", google));
        BusinessHolder.setDelegate(fake(BusinessProvider.class, null, "eventTracker", LocationPermissionTracker.create()));

        // With no saved address, onboarding makes no view call and only records its screen.
        startOnboarding();
        assertEquals(Collections.emptyList(), viewCalls);
        assertEquals("Onboarding", lastScreen());

        savedAddress = new Address(1L, 100L, null, null, "Casa", new Location(7L, 1310100L,
                "Avenida Paulista", "Avenida", "Bela Vista", "São Paulo", "SP", "BR", -23.56, -46.65, false), false);
        // A second presenter, wired the same way but now with an address, shows it and finishes.
        startOnboarding();
        assertEquals(Arrays.asList("showAddressSelected", "finish"), viewCalls);
    }

    private AppConfig remoteConfig() {
        // The session uses the app's config and its own preferences file; synced values go to a
        // separate preferences file, and defaults come from the app's resources.
        SessionConfig session = SessionConfig.create(app, com.brarozo.core.config.AppConfig.create(app), prefs("SessionPrefs"));
        return RemoteConfigRepositoryFactory.create(
                () -> new RemoteConfigStore(session, prefs("com.brarozo.configurations")),
                () -> new ResourceConfigDefaults(app.getResources())).get();
    }

    private void startSplash(AppConfig config) {
        AddressRepository addresses = addresses();
        SplashPresenter splash = SplashPresenter.create(fake(SplashView.class, viewCalls), null, null);
        // A fresh activity is built only to give the background executor a ViewContext.
        SplashPresenterInjector.setTaskExecutor(splash, BackgroundAsyncTaskExecutor.newInstance(
                ViewContext.newInstance(Robolectric.buildActivity(Activity.class).setup().get())));
        SplashPresenterInjector.setAppConfig(splash, config);
        SplashPresenterInjector.setAnalytics(splash,
                new RestaurantListTrackerFactory(() -> google, () -> null, () -> null, () -> null).get());
        SplashPresenterInjector.setPaymentManager(splash, fake(CreditCardService.class, null));
        SplashPresenterInjector.setPermissionAnalytics(splash, StartupTrackerFactory.createFactory(
                () -> new AppboyTracker(app, addresses), () -> new AmplitudeTracker(addresses), () -> google).get());
        SplashPresenterInjector.setScreenAnalytics(splash, ScreenTrackerFactory.create(() -> google).get());
        SplashPresenterInjector.setNavigator(splash, navigator);

        // onCreate before onStart, as an activity calls them; the idle then delivers the sync
        // result on the main thread.
        splash.onCreate(null);
        splash.onStart();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void startOnboarding() {
        viewCalls.clear();
        LocationOnboardingPresenter onboarding = LocationOnboardingPresenter.create(fake(OnboardingView.class, viewCalls));
        OnboardingPresenterInjector.injectAddressRepository(onboarding, addresses());
        OnboardingPresenterInjector.injectNavigator(onboarding, navigator);
        OnboardingPresenterInjector.injectAnalyticsTracker(onboarding, ScreenTrackerFactory.create(() -> google).get());
        onboarding.onCreate(null);
    }

    /**
     * A new fake on every call, answering getCurrentAddress with savedAddress's current value.
     */
    private AddressRepository addresses() {
        return fake(AddressRepository.class, null, "getCurrentAddress", savedAddress);
    }

    private String lastScreen() {
        // Takes the most recently created tracker and its latest hit and reads the "&cd" entry; an
        // empty tracker or hit list throws.
        List<Tracker> trackers = com.google.android.gms.analytics.GoogleAnalytics.getInstance(app).getTrackers();
        List<Map<String, String>> hits = trackers.get(trackers.size() - 1).getHits();
        return hits.get(hits.size() - 1).get("&cd");
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * An implementation of the interface that records the names of the methods called and
     * answers the given method with the given value, every other one with nothing.
     */
    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, List<String> calls, Object... answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (calls != null) {
                calls.add(method.getName());
            }
            // Only one name and value pair is honored, answer[0] as the method name and answer[1]
            // as its value; further entries are ignored.
            if (answer.length > 0 && answer[0].equals(method.getName())) {
                return answer[1];
            }
            // Primitive boolean needs a non-null value; methods returning other primitives must
            // not be called on these fakes.
            return method.getReturnType() == boolean.class ? false : null;
        });
    }
}
