/*
 * Drives AppRestaurantService, AppDiscoveryService, AppAccountService and AppRapiddoService over
 * real HTTP against BackendServer. setUp starts the server only once, fixes the device id, and
 * re-inits WebService before each test with fixed keys and proxy providers. The second test also
 * inits RapiddoWebService and adds an interceptor that points its calls at the server's second
 * base URL. Responses come back as Kotlin Pair and Triple values inside WebServiceResponse.
 */
package br.com.miretec.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import br.com.miretec.webservice.appinfo.AppInfoProvider;
import br.com.miretec.webservice.authentication.ExternalTokenMigrationProvider;
import br.com.miretec.webservice.rapiddo.RapiddoTokenProvider;
import br.com.miretec.webservice.rapiddo.RapiddoWebService;
import br.com.miretec.webservice.rapiddo.RapiddoWebServiceConfig;
import br.com.miretec.webservice.rapiddo.response.RapiddoAuthResponse;
import br.com.miretec.webservice.rapiddo.service.AppRapiddoService;
import br.com.miretec.webservice.response.account.AccountResponse;
import br.com.miretec.webservice.response.discovery.DiscoveryDisplayType;
import br.com.miretec.webservice.response.discovery.HomeDiscoveryCardResponse;
import br.com.miretec.webservice.response.restaurant.RestaurantResponse;
import br.com.miretec.webservice.response.web.WebServiceResponse;
import br.com.miretec.webservice.service.account.AppAccountService;
import br.com.miretec.webservice.service.discovery.AppDiscoveryService;
import br.com.miretec.webservice.service.restaurant.AppRestaurantService;
import br.com.miretec.webservice.service.restaurant.RestaurantService;
import br.com.miretec.webservice.toolkit.FingerprintProvider;
import com.brarozo.stubs.backend.BackendServer;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import okhttp3.HttpUrl;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Retrofit client (WebService and its services) and the Rapiddo client against the stand-in
 * backend. Both clients are process-wide singletons, so one backend serves every test here.
 */
@RunWith(RobolectricTestRunner.class)
public class WebServiceTest {

    /**
     * Static, so the server started by the first test keeps serving the later tests in this class.
     */
    private static BackendServer backend;

    /** The app's providers answer plain text; "-1" stands for every value here. */
    private static <T> T provider(Class<T> type) {
        // Every call on the proxy returns the String "-1", whatever the method or arguments. A
        // method whose return type isn't String would therefore fail with ClassCastException.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> "-1"));
    }

    @Before
    public void setUp() throws IOException {
        if (backend == null) {
            backend = BackendServer.start();
        }
        Context context = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID in Robolectric's secure settings gives any code that reads the device
        // id the same value in every test.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // The base URL comes from the running server, so requests go to it. The empty listener and
        // logger swallow invalid-user and error callbacks.
        WebService.init(context, WebServiceConfig.builder()
                .baseUrl(backend.baseUrl())
                .accessKey("test-access-key")
                .secretKey("test-secret-key")
                .invalidUserListener(() -> { })
                .appInfoProvider(provider(AppInfoProvider.class))
                .fingerprintProvider(provider(FingerprintProvider.class))
                .externalTokenMigrationProvider(provider(ExternalTokenMigrationProvider.class))
                .logger(throwable -> { })
                .onLoggingInterceptorListener(() -> true)
                .build());
    }

    @Test
    public void restaurantListAndHomeDiscoveriesAreParsed() {
        WebServiceResponse<Triple<Integer, List<RestaurantResponse>, String>> list = new AppRestaurantService()
                .fetchRestaurantList(new RestaurantService.Filter(1004L, null, null, 1, 12, null, null, null, null, 0,
                        false, null, null, null, null, null));
        assertTrue(list.isSuccessful());
        List<RestaurantResponse> restaurants = list.getData().getSecond();
        // The Triple's first element is a count that must equal the number of restaurants
        // returned, and its third element is a non-empty String.
        assertEquals(list.getData().getFirst().intValue(), restaurants.size());
        // Checking the nested address location and opening hours shows that nested objects were
        // deserialized, not just top-level fields.
        assertTrue(restaurants.stream().anyMatch(r -> r.getName().equals("Burger Station 24h")
                && r.getAddress().getLocation() != null && !r.getOpeningHours().isEmpty()));
        assertFalse(list.getData().getThird().isEmpty());

        WebServiceResponse<Pair<List<HomeDiscoveryCardResponse>, String>> home = new AppDiscoveryService()
                .homeDiscoveries(null, 1004L, "SPOON_ROCKET", true);
        assertTrue(home.isSuccessful());
        // The string passed in comes back as the Pair's second element.
        assertEquals("SPOON_ROCKET", home.getData().getSecond());
        List<HomeDiscoveryCardResponse> cards = home.getData().getFirst();
        assertFalse(cards.isEmpty());
        // Every card must carry content, and at least one must use the CAROUSEL display type.
        assertTrue(cards.stream().allMatch(card -> card.getContents() != null && !card.getContents().isEmpty()));
        assertTrue(cards.stream().anyMatch(card -> card.getDisplayType() == DiscoveryDisplayType.CAROUSEL));
    }

    @Test
    public void rapiddoSignsInWithTheLoginTokenOfTheAccount() {
        // The uuid of the created account later identifies the user to AppRapiddoService.
        AccountResponse account = new AppAccountService().createAccount(
                new AccountResponse(0, null, "Bia Lima", "segredo1", null, "bia@example.com", null, null, null), "LOGIN").getData();
        assertNotNull(account);
        RapiddoWebService.init(RuntimeEnvironment.getApplication(), RapiddoWebServiceConfig.builder()
                .appInfoProvider(provider(AppInfoProvider.class))
                .rapiddoToken(provider(RapiddoTokenProvider.class))
                .externalTokenMigrationProvider(provider(ExternalTokenMigrationProvider.class))
                .logger(throwable -> { })
                .build());
        // The Rapiddo host is fixed in RapiddoWebService; its interceptor hook sends the calls to the stand-in.
        HttpUrl rapiddo = HttpUrl.get(backend.rapiddoBaseUrl());
        // Only the scheme, host and port are replaced; the path, query, method and body of the
        // built request stay as they were.
        RapiddoWebService.addInterceptors(Collections.singletonList(chain -> chain.proceed(chain.request().newBuilder()
                .url(chain.request().url().newBuilder().scheme(rapiddo.scheme()).host(rapiddo.host()).port(rapiddo.port()).build())
                .build())));

        // This runs after the interceptor is added, so the sign-in request goes to the server's
        // second base URL.
        WebServiceResponse<RapiddoAuthResponse> response = new AppRapiddoService(RapiddoWebService.getInstance())
                .authenticateUser(account.getUuid(), "Bia Lima", "bia@example.com", "11999990000");

        // The response message is the failure text, so a failed sign-in shows what the server
        // said.
        assertTrue(response.getMessage(), response.isSuccessful());
        // The returned uuid must be the account's own, which ties the token to the account just
        // created.
        assertEquals(account.getUuid(), response.getData().getUuid());
        // A length above eight rules out an empty or trivially short token.
        assertTrue(response.getData().getToken().length() > 8);
    }
}
