package com.brarozo.testing;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundAsyncTaskExecutor;
import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import br.com.miretec.ifoodsdk.core.view.ViewContext;
import br.com.miretec.webservice.response.JSONResponse;
import com.brarozo.core.di.modules.AnalyticsProvider;
import com.brarozo.core.di.modules.BusinessProvider;
import com.brarozo.core.di.modules.ServicesProvider;
import com.brarozo.core.providers.AnalyticsHolder;
import com.brarozo.core.providers.BusinessHolder;
import com.brarozo.core.providers.OrderAnalyticsHolder;
import com.brarozo.account.model.EditableAccount;
import com.brarozo.address.repository.AddressRepository;
import com.brarozo.core.session.SessionConfig;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.order.repository.OrderDataSourceFactory;
import com.brarozo.order.service.OrderService;
import com.brarozo.order.service.OrderServiceFactory;
import com.brarozo.stubs.backend.BackendServer;
import com.miretec.webservice.model.account.Account;
import com.miretec.webservice.model.account.Address;
import com.miretec.webservice.model.location.Location;
import com.miretec.webservice.model.menu.CategoryMenu;
import com.miretec.webservice.model.menu.ItemMenu;
import com.miretec.webservice.model.order.ItemOrder;
import com.miretec.webservice.model.order.Order;
import com.miretec.webservice.model.restaurant.PaymentType;
import com.miretec.webservice.model.restaurant.Restaurant;
import com.miretec.webservice.util.ResponseParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.math.BigDecimal;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's pieces as the order screens use them, against the stand-in backend: a session logged
 * into a new account, tasks run at once, trackers recorded.
 */
public final class Shop {
    /**
     * The application Robolectric created for the current test; the session's preferences file is
     * opened on it.
     */
    public final Application app = RuntimeEnvironment.getApplication();
    public final BackendServer backend;
    public final SessionConfig api;
    public final Account account;
    /**
     * One recorder is handed to the business, analytics and order analytics holders, and also to
     * the order service as its AddressRepository.
     */
    public final Recorder trackers = new Recorder();
    public final BackgroundTaskExecutor executor;
    /** The session's account use cases: logged in as {@link #account}. */
    public final Recorder accounts = new Recorder();
    public final OrderService orders;

    public Shop() throws Exception {
        backend = BackendServer.start();
        // backend::baseUrl evaluates its receiver right here, so the backend must already be
        // started; a null backend would throw at this point.
        api = SessionConfig.create(app, backend::baseUrl, app.getSharedPreferences("session", Context.MODE_PRIVATE));
        Account account = new Account();
        account.setName("Ana Souza");
        account.setEmail("ana@example.com");
        account.setPassword("segredo1");
        // Registers a new account on every construction. The account parsed from the reply, not
        // the one sent, becomes this.account, so it carries the id and uuid the backend assigned.
        JSONResponse created = api.createAccount(account, "LOGIN", null).execute();
        this.account = ResponseParser.parseObject("account", Account.class, created.getData());
        // Must follow the parse above, because only the reply's account has the backend's id.
        api.setAccount(this.account);
        BusinessHolder.setDelegate(trackers.as(BusinessProvider.class));
        AnalyticsHolder.setDelegate(trackers.as(AnalyticsProvider.class));
        OrderAnalyticsHolder.setDelegate(trackers.as(ServicesProvider.class));
        // Makes AsyncTask background work run at once on the calling thread. Whatever those tasks
        // post back to the main looper still waits for idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        executor = BackgroundAsyncTaskExecutor.newInstance(ViewContext.newInstance(app));
        // Only the id and e-mail are copied into the account the use cases answer with; every
        // other field of the EditableAccount stays at its default.
        EditableAccount editable = new EditableAccount();
        editable.setId(this.account.getId());
        editable.setEmail(this.account.getEmail());
        accounts.answers.put("getAccount", editable);
        accounts.answers.put("isLoggedIn", true);
        // The factory receives suppliers, so the data source, address repository and account use
        // cases are built when it calls them, not here; the data source is always built on this
        // shop's api.
        orders = new OrderServiceFactory(() -> new OrderDataSourceFactory(() -> api).createInstance(),
                () -> trackers.as(AddressRepository.class), () -> accounts.as(AccountUseCases.class)).get();
    }

    /** A bag of the first menu section of the always-open Burger Station, to Rua dos Pinheiros 100. */
    public Order cartOrder() {
        return cartOrder(api);
    }

    public static Order cartOrder(SessionConfig api) {
        // The calls run synchronously through execute(), and each object is parsed from its key in
        // the reply data.
        Restaurant restaurant = ResponseParser.parseObject("restaurant", Restaurant.class, api.getRestaurant(104L).execute().getData());
        List<CategoryMenu> menu = ResponseParser.parseList("menu", CategoryMenu.class, api.getRestaurantMenu(104L).execute().getData());
        Order order = new Order();
        // Every item of the category at index 1 goes in once, with quantity one. A parsed menu
        // with fewer than two categories throws IndexOutOfBoundsException here.
        for (ItemMenu itemMenu : menu.get(1).getItens()) {
            ItemOrder item = new ItemOrder(itemMenu);
            item.setQty(BigDecimal.ONE);
            order.addItem(item);
        }
        // Set after the loop, on the order's first restaurant entry, which therefore has to exist
        // once the items are in.
        order.getRestaurantOrder().get(0).setRestaurant(restaurant);
        Location location = new Location();
        location.setLocationId(1004L);
        location.setAddress("Rua dos Pinheiros");
        location.setDistrict("Pinheiros");
        // Built from strings, so each BigDecimal holds exactly these digits, with no binary
        // rounding.
        location.setLat(new BigDecimal("-23.5655"));
        location.setLon(new BigDecimal("-46.6845"));
        Address address = new Address();
        address.setLocation(location);
        address.setStreetNumber(100L);
        order.setAddress(address);
        return order;
    }

    /** The cart order priced and placed through the app's order service, paid in cash. */
    public Order placeOrder() throws Exception {
        return placeOrder(orders, api);
    }

    /**
     * Submits the cart, saves what submitOrder returns, then chooses the payment type and checks
     * out, in that order.
     */
    public static Order placeOrder(OrderService orders, SessionConfig api) throws Exception {
        orders.saveOrder(orders.submitOrder(cartOrder(api)));
        // When several types share the code, the last one wins. When none matches, setPaymentType
        // is never called before checkout.
        for (PaymentType type : orders.getPaymentTypes()) {
            if (type.getCode().equals("3")) {
                orders.setPaymentType(type);
            }
        }
        return orders.checkout();
    }

    /** Delivers the results of the tasks run so far. */
    public void idle() {
        // Runs everything queued on Robolectric's main looper up to the current time, including
        // the results posted by tasks run under the executor override.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void stop() {
        backend.stop();
    }
}
