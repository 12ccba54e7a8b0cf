/*
 * Tests AddressSearchPresenter through a proxy InsertAddressView that stores what the presenter
 * shows. List arguments go into the states, cities, listed and confirmed fields, messages are
 * appended to shown, and the loading flag follows showLoading and hideLoading. The class also
 * holds static helpers that AddressBookTest reuses: silent, api, addressRepository and
 * finishTasks. setUp starts the backend, runs AsyncTasks inline, injects the repository, analytics
 * and executor, and calls onCreate. By the time a test runs, the history form and the list of
 * states have therefore already been shown.
 */
package com.brarozo.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundAsyncTaskExecutor;
import br.com.miretec.ifoodsdk.core.view.ViewContext;

import com.brarozo.address.data.Address;
import com.brarozo.address.data.AddressDao;
import com.brarozo.address.data.City;
import com.brarozo.address.data.State;
import com.brarozo.address.presenter.AddressPresenterInjector;
import com.brarozo.address.presenter.AddressSearchPresenter;
import com.brarozo.address.repository.AddressRepository;
import com.brarozo.address.repository.AddressRepositoryFactory;
import com.brarozo.address.view.InsertAddressView;
import com.brarozo.core.analytics.business.address.AddressTracker;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.di.modules.BusinessProvider;
import com.brarozo.core.providers.BusinessHolder;
import com.brarozo.core.session.SessionConfig;
import com.brarozo.core.storage.CoreClient;
import com.brarozo.stubs.backend.BackendServer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The address search screen's presenter over the address repository, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressSearchTest {

    /**
     * An append-only log of messages; the tests check its first entry or its latest one.
     */
    private final List<String> shown = new ArrayList<>();
    private BackendServer backend;
    private AddressSearchPresenter presenter;
    private List<State> states;
    private List<City> cities;
    private Address confirmed;
    private List<Address> listed;
    private boolean loading;

    /** Objects of an analytics interface that record nothing. */
    static <T> T silent(Class<T> type) {
        // Every method returns null except orderTracker, which returns another silent
        // AddressTracker so chained tracker calls do not throw. A null result for a method with a
        // primitive return type would throw NullPointerException.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getName().equals("orderTracker") ? silent(AddressTracker.class) : null));
    }

    static SessionConfig api(BackendServer backend) {
        Context context = RuntimeEnvironment.getApplication();
        // The base URL is read through the backend::baseUrl reference each time, and the "session"
        // preferences are the same file that AddressBookTest's session store uses.
        return SessionConfig.create(context, backend::baseUrl, context.getSharedPreferences("session", 0));
    }

    static AddressRepository addressRepository(SessionConfig api) {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("address", 0);
        // Both sources are passed as suppliers; get() builds the repository on top of the
        // "address" preferences.
        return AddressRepositoryFactory.create(() -> new AddressDao(api, preferences), CoreClient::new).get();
    }

    static void finishTasks() {
        // Because AsyncTask work already runs inline, idling the main looper is enough to deliver
        // every pending result to the presenter.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        BusinessHolder.setDelegate(silent(BusinessProvider.class));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        presenter = AddressSearchPresenter.create(view(), false, null, null);
        AddressPresenterInjector.setAddressRepository(presenter, addressRepository(api(backend)));
        AddressPresenterInjector.setAnalytics(presenter, silent(AnalyticsTracker.class));
        // The executor needs a ViewContext, which is why setUp builds an activity it otherwise
        // never uses.
        AddressPresenterInjector.setTaskExecutor(presenter, BackgroundAsyncTaskExecutor.newInstance(ViewContext.newInstance(activity)));
        // onCreate shows the history form and loads the states; finishTasks delivers them, so
        // states is filled before any test runs.
        presenter.onCreate(null);
        finishTasks();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void zipCodeOfOneStreetAsksForTheNumberAndConfirmsItWithinTheStreetsRange() {
        assertEquals("history form", shown.get(0));
        // A zip code that covers one street asks for the number rather than confirming an address
        // straight away.
        presenter.searchByQuery("05422-000");
        finishTasks();
        assertEquals("number for 05422-000: Rua dos Pinheiros", shown.get(shown.size() - 1));

        // Number 1600 with this zip code ends in not found, while 120 on the next search confirms
        // the street with that number.
        presenter.searchByCode("05422-000", "1600");
        finishTasks();
        assertEquals("not found: 05422-000", shown.get(shown.size() - 1));

        presenter.searchByCode("05422-000", "120");
        finishTasks();
        assertEquals("Rua dos Pinheiros", confirmed.location().address());
        assertEquals(Long.valueOf(120), confirmed.number());
    }

    @Test
    public void streetSearchInAStateAndCityListsSeveralToPickFromOrConfirmsTheOnlyOne() {
        // The states keep the order the backend returns, with Rio de Janeiro at index 0 and São
        // Paulo at index 1.
        assertEquals("Rio de Janeiro", states.get(0).getName());
        State saoPaulo = states.get(1);
        // The presenter is switched to location mode before cities are loaded or streets are
        // searched.
        presenter.showLocationMode();
        presenter.loadCities(saoPaulo);
        finishTasks();
        City city = cities.get(cities.size() - 1);
        assertEquals("São Paulo", city.getName());

        // The generic query "Rua" matches three streets, so they are listed for the user to pick
        // from; picking the third one confirms it.
        presenter.searchAddresses(saoPaulo, city, "Rua", "100");
        finishTasks();
        assertEquals(3, listed.size());
        presenter.selectAddress(listed.get(2));
        assertEquals("Rua Harmonia", confirmed.location().address());

        // A query that matches exactly one street is confirmed directly with its district and the
        // number entered.
        presenter.searchAddresses(saoPaulo, city, "Rua Augusta", "500");
        finishTasks();
        assertEquals("Consolação", confirmed.location().district());
        assertEquals(Long.valueOf(500), confirmed.number());
    }

    @Test
    public void aStreetSearchThatCannotReachTheServerEndsTheLoadingAndTellsTheSearchFailed() {
        State saoPaulo = states.get(1);
        Context context = RuntimeEnvironment.getApplication();
        // Points a new repository at an unreachable loopback URL, so the street search fails at
        // the connection.
        AddressPresenterInjector.setAddressRepository(presenter, addressRepository(SessionConfig.create(context,
                () -> "http://127.0.0.1:1/ws-v3/", context.getSharedPreferences("session", 0))));
        presenter.showLocationMode();

        // The city is built from its name alone instead of coming from loadCities.
        presenter.searchAddresses(saoPaulo, new City("São Paulo"), "Rua Augusta", "500");
        finishTasks();
        // Loading must be false afterwards, which means hideLoading was called on the failure path
        // as well.
        assertFalse(loading);
        assertEquals("search error", shown.get(shown.size() - 1));
    }

    private InsertAddressView view() {
        return (InsertAddressView) Proxy.newProxyInstance(InsertAddressView.class.getClassLoader(),
                new Class<?>[]{InsertAddressView.class}, (proxy, method, args) -> {
                    // The validity checks always return true, so the presenter never rejects
                    // input. Every other method returns null, and unlisted methods are ignored.
                    switch (method.getName()) {
                        case "isQueryValid":
                        case "isAddressFormValid":
                            return true;
                        case "showStates":
                            states = (List<State>) args[0];
                            break;
                        case "showCities":
                            cities = (List<City>) args[0];
                            break;
                        case "confirmAddress":
                            confirmed = (Address) args[0];
                            break;
                        case "showAddresses":
                            listed = (List<Address>) args[0];
                            break;
                        case "showHistoryForm":
                            shown.add("history form");
                            break;
                        case "askForNumber":
                            shown.add("number for " + args[0] + ": " + ((Address) args[1]).location().address());
                            break;
                        case "showAddressNotFound":
                            shown.add("not found: " + args[0]);
                            break;
                        case "showSearchError":
                            shown.add("search error");
                            break;
                        case "showLoading":
                            loading = true;
                            break;
                        case "hideLoading":
                            loading = false;
                            break;
                        default:
                            break;
                    }
                    return null;
                });
    }
}
