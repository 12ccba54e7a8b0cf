/*
 * Runs the home feed against a backend server through the real web client and an in-memory cache
 * database. Setup starts the server once, initializes the client with test keys and a fixed device
 * id, makes LiveData and Room run inline, and builds HomeFeedImpl from a discovery repository and
 * a restaurant list repository that share the database. The first test fetches directly and
 * compares the result with the cached tables. The second drives HomeViewModel through the first
 * page, the next page and a refresh. Collaborators outside the test are dynamic proxies built by
 * answer.
 */
package com.brarozo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.core.executor.ArchTaskExecutor;
import android.arch.core.executor.TaskExecutor;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import br.com.miretec.webservice.WebService;
import br.com.miretec.webservice.WebServiceConfig;
import br.com.miretec.webservice.appinfo.AppInfoProvider;
import br.com.miretec.webservice.authentication.ExternalTokenMigrationProvider;
import br.com.miretec.webservice.service.discovery.AppDiscoveryService;
import br.com.miretec.webservice.service.restaurant.AppRestaurantService;
import br.com.miretec.webservice.toolkit.FingerprintProvider;
import com.brarozo.address.data.Address;
import com.brarozo.address.data.Location;
import com.brarozo.address.repository.AddressRepository;
import com.brarozo.cart.di.DiscoveryRepositoryImpl;
import com.brarozo.core.concurrent.AppExecutors;
import com.brarozo.core.resource.Resource;
import com.brarozo.core.resource.Status;
import com.brarozo.database.CacheDatabase;
import com.brarozo.database.model.RestaurantModel;
import com.brarozo.home.di.HomeFeedImpl;
import com.brarozo.home.model.CompleteDiscoveryList;
import com.brarozo.home.model.DiscoveryCategory;
import com.brarozo.home.model.RestaurantSectionModel;
import com.brarozo.home.model.SelectedFilters;
import com.brarozo.home.model.SingleHomeContent;
import com.brarozo.home.viewmodel.HomeViewModel;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.restaurant.interactor.RestaurantListRepository;
import com.brarozo.stubs.backend.BackendServer;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home feed (discovery cards and the restaurant list) from the stand-in backend through the
 * cache database, run on the test's thread.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /** The web client is a process-wide singleton built on the first base URL, so one backend serves. */
    private static BackendServer backend;
    /**
     * The direct fetch and the view model's address use the same location id, so both ask the
     * backend for the same place.
     */
    private static final long LOCATION_ID = 1004;

    private CacheDatabase db;
    private HomeFeedImpl feed;

    @Before
    public void setUp() throws IOException {
        // The server is started lazily and never stopped, because the client keeps the first base
        // URL for the whole process.
        if (backend == null) {
            backend = BackendServer.start();
        }
        Context context = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID is written before the client is initialized, so any device identifier
        // read from settings is the same in every run.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // The providers answer "-1" to every String call, the invalid-user listener and the logger
        // do nothing, and the logging interceptor is switched on.
        WebService.init(context, WebServiceConfig.builder().baseUrl(backend.baseUrl())
                .accessKey("test-access-key").secretKey("test-secret-key").invalidUserListener(() -> { })
                .appInfoProvider(answer(AppInfoProvider.class, "-1"))
                .fingerprintProvider(answer(FingerprintProvider.class, "-1"))
                .externalTokenMigrationProvider(answer(ExternalTokenMigrationProvider.class, "-1"))
                .logger(throwable -> { }).onLoggingInterceptorListener(() -> true).build());
        // This is the same inline delegate as in the database tests, so LiveData observed here
        // delivers before the observing call returns.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
        db = Room.inMemoryDatabaseBuilder(context, CacheDatabase.class).allowMainThreadQueries().build();
        // Every AppExecutors lane runs work in place, so fetches, cache writes and LiveData
        // updates complete in the same call stack.
        Executor now = Runnable::run;
        AppExecutors executors = new AppExecutors(now, now, now);
        // Both repositories write to the same database. The address repository handed to the list
        // repository answers false or null to everything.
        feed = new HomeFeedImpl(
                new DiscoveryRepositoryImpl(executors, db.discoveryDao(), new AppDiscoveryService(), db.restaurantDao(),
                        answer(AccountUseCases.class, "")),
                new RestaurantListRepository(executors, new AppRestaurantService(), db.restaurantDao(), db.restaurantListDao(),
                        db.restaurantEvaluationDao(), db.restaurantEvaluationsDao(), answer(AddressRepository.class, null)));
    }

    @After
    public void tearDown() {
        db.close();
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    @Test
    public void discoveriesAndRestaurantsAreCachedAndReadBack() {
        // observe keeps every state the feed emits, for example loading before success; only the
        // last one is checked.
        List<Resource<SingleHomeContent>> states = observe(feed.fetch(false, LOCATION_ID, 1,
                new SelectedFilters(), null));

        Resource<SingleHomeContent> last = states.get(states.size() - 1);
        assertEquals(Status.SUCCESS, last.getStatus());
        List<CompleteDiscoveryList> cards = last.getData().getDiscoveryList().getFirst();
        List<RestaurantModel> restaurants = last.getData().getRestaurantList().getRestaurants();
        assertFalse(cards.isEmpty());
        assertTrue(restaurants.stream().anyMatch(r -> r.restaurantEntity.getName().equals("Burger Station 24h")));

        // The cached cards must match the returned ones in order, name and item count, so the feed
        // shows what it stored.
        List<RestaurantSectionModel> cachedCards = value(db.discoveryDao().observeDiscoveries(DiscoveryCategory.HOME));
        assertEquals(cards.size(), cachedCards.size());
        for (int i = 0; i < cards.size(); i++) {
            assertEquals(cards.get(i).getDiscoveryModel().getEntity().getName(), cachedCards.get(i).status.getName());
            assertEquals(cards.get(i).getDiscoveryModel().getItems().size(), cachedCards.get(i).items.size());
        }
        List<RestaurantModel> cachedList = value(db.restaurantListDao().getRestaurantList());
        assertEquals(restaurants.size(), cachedList.size());
        assertEquals(restaurants.get(0).restaurantEntity.getId(), cachedList.get(0).restaurantEntity.getId());
    }

    @Test
    public void theNextPageIsAskedAfterTheFirstAndARefreshStartsOver() {
        Address address = new Address(null, 10L, null, null, null, new Location(LOCATION_ID, 5422000L,
                "Rua dos Pinheiros", "Rua", "Pinheiros", "São Paulo", "SP", "BR", -23.5655, -46.6845, false), false);
        // The view model's address repository answers this address for any method returning an
        // Address, and false or null elsewhere.
        HomeViewModel viewModel = new HomeViewModel(feed, answer(AccountUseCases.class, ""), answer(AddressRepository.class, address));
        List<Resource<SingleHomeContent>> states = observe(viewModel.getHomeState());
        // Work posted to the main looper runs here, so the first page finishes before its size is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        int firstPage = value(db.restaurantListDao().getRestaurantList()).size();
        assertEquals(Status.SUCCESS, states.get(states.size() - 1).getStatus());

        viewModel.requestNextPage();
        assertEquals(Status.SUCCESS_NEXT_PAGE, states.get(states.size() - 1).getStatus());
        // After the next page is requested, the cached list still has the first page's size.
        assertEquals(firstPage, value(db.restaurantListDao().getRestaurantList()).size());

        viewModel.refresh();
        // A refresh starts over from the first page, so the last state is plain SUCCESS again.
        assertEquals(Status.SUCCESS, states.get(states.size() - 1).getStatus());
    }

    /**
     * The observer stays attached, so the returned list keeps growing as the LiveData emits later.
     */
    private static <T> List<T> observe(LiveData<T> liveData) {
        List<T> values = new ArrayList<>();
        liveData.observeForever(values::add);
        return values;
    }

    private static <T> T value(LiveData<T> liveData) {
        List<T> values = observe(liveData);
        return values.get(values.size() - 1);
    }

    /** A stand-in answering every call with the given value where its type fits, else nothing. */
    private static <T> T answer(Class<T> type, Object value) {
        // isInstance tests the value against the declared return type, so a String answers methods
        // returning String, CharSequence or Object. A null value never matches, which gives false
        // for boolean methods and null for the rest. For example, answer(AccountUseCases.class,
        // "") makes every String getter return "".
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getReturnType().isInstance(value) ? value
                        : method.getReturnType() == boolean.class ? Boolean.FALSE : null));
    }
}
