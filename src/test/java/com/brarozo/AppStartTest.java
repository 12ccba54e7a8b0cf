/*
 * Starts the app from StartApplication through AppHost and checks where the launcher sends it and
 * how the manifest is wired. The launcher route depends on stored state: with no saved address the
 * app opens OnboardingActivity, and once an address is saved through the app component it opens
 * HomeActivity. The last test signs up, saves an address, and fetches a restaurant and two orders
 * from the backend. It then starts every PresenterActivity named in the manifest with an intent
 * carrying the extras that screen needs, and checks by reflection that injection filled in its
 * fields.
 */
package com.brarozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.app.Application;
import com.BraroZo.BraroZo.R;
import com.brarozo.account.view.OrderDetailsActivity;
import com.brarozo.account.view.WebViewActivity;
import com.brarozo.address.data.Address;
import com.brarozo.order.service.OrderService;
import com.brarozo.testing.Shop;
import com.brarozo.address.view.AddressComplementActivity;
import com.brarozo.core.session.SessionConfig;
import com.brarozo.core.view.Navigator;
import com.brarozo.lists.data.ContentList;
import com.brarozo.lists.data.ListType;
import com.brarozo.lists.view.ContentListDetailsActivity;
import com.brarozo.login.view.EmailConfirmationActivity;
import com.brarozo.payment.view.CreditCardManagerActivity;
import com.brarozo.restaurant.data.RemoteRestaurantDataSource;
import com.brarozo.restaurant.data.Restaurant;
import com.brarozo.restaurant.info.view.RestaurantInfoActivity;
import com.brarozo.restaurant.interactor.RestaurantInteractorImpl;
import com.brarozo.restaurant.menu.view.RestaurantMenuActivity;
import com.brarozo.status.view.OrderStatusActivity;
import com.miretec.webservice.model.order.CreditCardOrder;
import com.miretec.webservice.model.order.Order;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.brarozo.address.repository.AddressRepository;
import com.brarozo.core.view.PresenterActivity;
import com.brarozo.home.view.HomeActivity;
import com.brarozo.onboarding.view.OnboardingActivity;
import com.brarozo.testing.AppHost;
import com.brarozo.testing.StartApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The app started from CustomApplication and its launcher activity, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class AppStartTest {

    @Test
    public void aFreshInstallLandsOnOnboarding() throws Exception {
        // Nothing has been saved in this test, so the launch reflects a fresh install.
        assertEquals(OnboardingActivity.class, AppHost.launch().getClass());
    }

    @Test
    public void aSavedAddressLandsOnHome() throws Exception {
        // The address has to be saved through the app component's own repository before launch,
        // because that stored current address is what the launcher reads.
        AddressRepository addresses = CustomApplication.Companion.getAppComponent().addressComponent();
        // get(0) needs the backend to return at least one address for this zip code and number;
        // otherwise it throws IndexOutOfBoundsException.
        addresses.saveAddress(addresses.findAddressesByQuery("05422-000", "120").get(0));
        assertEquals(HomeActivity.class, AppHost.launch().getClass());
    }

    @Test
    public void theManifestGivesTheMapsTheirKey() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Reads the geo API key from the application's manifest meta-data and expects it to match
        // the string resource; metaData is null when the manifest declares no meta-data, and this
        // line would then throw.
        assertEquals(app.getString(R.string.google_maps_api_key), app.getPackageManager()
                .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("com.google.android.geo.API_KEY"));
    }

    @Test
    public void everyActivityOfTheManifestIsCreatedWithItsInjectionDone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Signing up first gives the account-bound screens and the order calls below a logged-in
        // session.
        AppHost.signUp();
        AddressRepository addresses = CustomApplication.Companion.getAppComponent().addressComponent();
        Address address = addresses.findAddressesByQuery("05422-000", "120").get(0);
        addresses.saveAddress(address);
        // This SessionConfig keeps its own "test" preferences and reads the backend's base URL
        // through a method reference, so the URL is looked up each time it is needed.
        SessionConfig api = SessionConfig.create(app, StartApplication.backend()::baseUrl, app.getSharedPreferences("test", 0));
        // The first restaurant near the saved address feeds the menu and info screens; get(0)
        // requires the backend to list at least one.
        Restaurant restaurant = new RestaurantInteractorImpl(new RemoteRestaurantDataSource(api)).fetchRestaurants(address, 12, 1).getRestaurants().get(0);
        OrderService orders = AppHost.orders();
        // One placed order goes to the order details and status screens, while a second cart order
        // is submitted and saved as the service's own order.
        Order order = Shop.placeOrder(orders, api);
        orders.saveOrder(orders.submitOrder(Shop.cartOrder(api)));
        // The map is keyed by fully qualified class name because ActivityInfo.name in the manifest
        // uses that form. Screens that need extras get purpose-built intents here, and every other
        // screen falls back to a bare intent.
        Map<String, Intent> intents = new HashMap<>();
        intents.put(HomeActivity.class.getName(), new Intent(app, HomeActivity.class));
        // Home receives the saved address as an extra in the same way the app's Navigator attaches
        // it.
        Navigator.AddressIntents.putAddress(intents.get(HomeActivity.class.getName()), address);
        intents.put(EmailConfirmationActivity.class.getName(), EmailConfirmationActivity.createIntent(app, "a***@example.com", "token"));
        intents.put(AddressComplementActivity.class.getName(), AddressComplementActivity.createIntent(app, address));
        intents.put(CreditCardManagerActivity.class.getName(), CreditCardManagerActivity.Companion.createIntent(app, new CreditCardOrder()));
        intents.put(OrderDetailsActivity.class.getName(), OrderDetailsActivity.Companion.createIntent(app, order, false));
        intents.put(WebViewActivity.class.getName(), WebViewActivity.Companion.createIntent(app, "Termos", "about:blank", "Terms"));
        intents.put(OrderStatusActivity.class.getName(), OrderStatusActivity.Companion.createIntent(app, order));
        intents.put(RestaurantMenuActivity.class.getName(), RestaurantMenuActivity.Companion.createIntent(app, restaurant, false));
        intents.put(RestaurantInfoActivity.class.getName(), RestaurantInfoActivity.Companion.createIntent(app, restaurant));
        intents.put(ContentListDetailsActivity.class.getName(), ContentListDetailsActivity.Companion.createIntent(app, address,
                new ContentList("pizza", "Pizza", "", "", 0, ListType.RESTAURANT, Collections.emptyList())));

        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // Class.forName throws ClassNotFoundException if the manifest names a class that
            // cannot be loaded; activities that are not PresenterActivity subclasses are skipped.
            if (!PresenterActivity.class.isAssignableFrom(Class.forName(info.name))) {
                continue;
            }
            Intent intent = intents.containsKey(info.name) ? intents.get(info.name) : new Intent().setClassName(app, info.name);
            PresenterActivity<?> activity = (PresenterActivity<?>) AppHost.start(intent);
            // A non-null viewModelFactory shows that injection ran while the activity was created;
            // info.name in the message identifies the screen that failed.
            assertNotNull(info.name, activity.viewModelFactory);
            Object presenter = AppHost.presenterOf(activity);
            // getDeclaredFields returns only the presenter class's own fields, so fields inherited
            // from superclasses are not checked.
            for (Field field : presenter.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                // Only interface-typed fields that are neither private nor final count as
                // injection points. setAccessible is needed because these fields may be
                // package-private in another package.
                if (field.getType().isInterface() && !Modifier.isPrivate(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    assertNotNull(info.name + " " + field.getName(), field.get(presenter));
                }
            }
        }
    }
}
