package com.miretec.webservice.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import br.com.miretec.webservice.response.JSONResponse;
import com.brarozo.stubs.backend.BackendServer;
import com.miretec.webservice.model.account.Account;
import com.miretec.webservice.model.account.Address;
import com.miretec.webservice.model.location.Location;
import com.miretec.webservice.model.menu.CategoryMenu;
import com.miretec.webservice.model.menu.ItemMenu;
import com.miretec.webservice.model.order.ItemOrder;
import com.miretec.webservice.model.order.Order;
import com.miretec.webservice.model.order.PaymentOrder;
import com.miretec.webservice.model.restaurant.PaymentOption;
import com.miretec.webservice.model.restaurant.Restaurant;
import com.miretec.webservice.util.ResponseParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The older web client (RestEndpoints over ContextClient) against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class RestEndpointsTest {

    /**
     * Returned as the client's auth token and passed as the external token of each login below, so
     * the two values always agree.
     */
    private static final String EXTERNAL_TOKEN = "device-1";

    private BackendServer backend;
    private Client client;

    /** What the app's SessionConfig supplies: the API URL, the keys and the external token. */
    private static final class Client extends ContextClient {
        private final String apiUrl;
        /**
         * Incremented by each logout call; the refused-renewal test expects exactly one.
         */
        private int logouts;

        Client(Context context, String apiUrl) {
            super(context);
            this.apiUrl = apiUrl;
        }

        @Override
        public String getApiUrl() {
            return apiUrl;
        }

        @Override
        public String getAccessKey() {
            return "test-access-key";
        }

        @Override
        public String getSecretKey() {
            return "test-secret-key";
        }

        @Override
        public String getAuthToken() {
            return EXTERNAL_TOKEN;
        }

        @Override
        public void logout() {
            logouts++;
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        client = new Client(RuntimeEnvironment.getApplication(), backend.baseUrl());
        Account account = new Account();
        account.setName("Ana Souza");
        account.setEmail("ana@example.com");
        account.setPassword("segredo1");
        JSONResponse created = client.createAccount(account, "LOGIN", null).execute();
        client.setAccount(ResponseParser.parseObject("account", Account.class, created.getData()));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void loginWithTheRightPasswordKeepsTheTokenAndAWrongOneIsAnError() {
        JSONResponse right = client.authenticate("ana@example.com", "segredo1", "LOGIN", EXTERNAL_TOKEN).execute();
        assertEquals("00", right.getCode());
        // The client must keep the token from the reply data, not merely receive it.
        assertEquals(right.getData().get("loginToken"), client.getLoginToken());

        // Records the order of the callbacks. Only the second request has this listener, so the
        // first login adds nothing to the list.
        final List<String> calls = new ArrayList<>();
        ApiRequest request = client.authenticate("ana@example.com", "errada", "LOGIN", EXTERNAL_TOKEN);
        request.setListener(new ServiceCallback() {
            @Override public void onStart() { calls.add("start"); }
            @Override public void onError(String code, String error) { calls.add("error " + error); }
            @Override public void onFailure(String... error) { calls.add("failure"); }
            @Override public void onSuccess(JSONResponse json) { calls.add("success"); }
        });
        assertEquals("01", request.execute().getCode());
        // onStart comes first, then onError with the message Accounts.authenticate refuses a wrong
        // password with; onFailure and onSuccess must not be called.
        assertEquals(java.util.Arrays.asList("start", "error E-mail ou senha incorretos"), calls);
    }

    @Test
    public void aCallAfterTheTokensExpiredRevalidatesAndIsReplayed() {
        String loginToken = client.getLoginToken();
        // expireLoginTokens caps each token's expiry at the backend's current time. The token
        // becomes invalid for calls but is not revoked, so it can still be renewed.
        backend.expireSessions();
        backend.expireLoginTokens();

        JSONResponse response = client.listAddresses().execute();

        assertEquals("00", response.getCode());
        assertNotNull(response.getData().get("placeList"));
        // A renewal revokes the old token and issues a new one, so a replayed call that succeeded
        // leaves the client holding a different token.
        assertNotEquals(loginToken, client.getLoginToken());
    }

    @Test
    public void aRefusedRevalidationLogsTheUserOut() {
        backend.expireLoginTokens();
        // 31 days is 2,678,400,000 ms, past Accounts.RENEWAL_MILLIS of 2,592,000,000, so
        // reauthenticate refuses with 202. The L keeps the product in long, because the value
        // exceeds int's maximum of 2,147,483,647.
        backend.advanceTime(31L * 24 * 60 * 60 * 1000);

        assertEquals("202", client.listAddresses().execute().getCode());
        assertEquals(1, client.logouts);
    }

    @Test
    public void checkoutStoresTheOrderPricedByTheBackend() {
        Restaurant restaurant = ResponseParser.parseObject("restaurant", Restaurant.class,
                client.getRestaurant(104L).execute().getData());
        List<CategoryMenu> menu = ResponseParser.parseList("menu", CategoryMenu.class,
                client.getRestaurantMenu(104L).execute().getData());
        Order order = new Order();
        for (ItemMenu itemMenu : menu.get(1).getItens()) {
            ItemOrder item = new ItemOrder(itemMenu);
            item.setQty(BigDecimal.ONE);
            // Every unit price is set to one, so the total below can only match if the backend
            // uses its own menu prices.
            item.setUnitPrice(BigDecimal.ONE);
            order.addItem(item);
        }
        order.getRestaurantOrder().get(0).setRestaurant(restaurant);
        Location location = new Location();
        location.setLocationId(1004L);
        Address address = new Address();
        address.setLocation(location);
        address.setStreetNumber(100L);
        order.setAddress(address);
        PaymentOption cash = new PaymentOption();
        cash.setCode("DIN");
        PaymentOrder payment = new PaymentOrder();
        payment.setPaymentOption(cash);
        order.setPayment(Collections.singletonList(payment));

        JSONResponse response = client.checkout(order).execute();

        // The backend's message is used as the assertion message, so a refusal shows its reason.
        assertEquals(response.getMessage(), "00", response.getCode());
        Order placed = ResponseParser.parseObject("orderCheckout", Order.class, response.getData());
        assertTrue(placed.getDeliveryFee().signum() > 0);
        // Menu prices (14.90 + 18.90), not the price the client sent, plus the fee to the address.
        assertEquals(33.80 + placed.getDeliveryFee().doubleValue(), placed.getTotalAmount().doubleValue(), 0.001);
        // The order is read back by its number. assertEquals on BigDecimal uses equals, which also
        // compares scale, so the stored total must match the placed one in scale as well as value.
        Order stored = ResponseParser.parseObject("status", Order.class,
                client.getOrderStatus(placed.getNumber()).execute().getData());
        assertEquals(placed.getTotalAmount(), stored.getTotalAmount());
    }
}
