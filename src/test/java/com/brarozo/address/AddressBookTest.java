/*
 * Saves an address complement through AddressEditPresenter and deletes an address through
 * AddressListPresenter, using the real address repository, account use cases and order service
 * over a local BackendServer. setUp registers an account and looks up one address, and each test
 * sets every presenter collaborator through the matching Injector class before using it. Views are
 * dynamic proxies that log every call into calls, so the assertions read calls by index in the
 * order the presenter made them. AsyncTask bodies run inline, and finishTasks idles the main
 * looper so their results reach the presenter.
 */
package com.brarozo.address;

import static com.brarozo.address.AddressSearchTest.finishTasks;
import static com.brarozo.address.AddressSearchTest.silent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundAsyncTaskExecutor;
import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import br.com.miretec.ifoodsdk.core.view.ViewContext;

import com.BraroZo.BraroZo.R;
import com.brarozo.account.model.EditableAccount;
import com.brarozo.address.data.Address;
import com.brarozo.address.presenter.AddressEditPresenter;
import com.brarozo.address.presenter.AddressEditPresenterInjector;
import com.brarozo.address.presenter.AddressListPresenter;
import com.brarozo.address.presenter.AddressListPresenterInjector;
import com.brarozo.address.repository.AddressRepository;
import com.brarozo.address.view.AddressComplementView;
import com.brarozo.address.view.AddressListView;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.di.modules.BusinessProvider;
import com.brarozo.core.providers.BusinessHolder;
import com.brarozo.core.session.SessionConfig;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.login.facebook.AccountUseCasesImpl;
import com.brarozo.login.session.LoginType;
import com.brarozo.login.session.PreferencesSessionStore;
import com.brarozo.order.repository.OrderDataSourceFactory;
import com.brarozo.order.service.OrderService;
import com.brarozo.order.service.OrderServiceFactory;
import com.brarozo.stubs.backend.BackendServer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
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
 * The complement screen's presenter saving an address to the account, and the address list's
 * presenter removing it, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {

    /**
     * Shared log with one entry per view call, written as "methodName [args]", or "methodName
     * null" for a call with no arguments.
     */
    private final List<String> calls = new ArrayList<>();
    private BackendServer backend;
    private AddressRepository addressRepository;
    private AccountUseCases accountUseCases;
    private OrderService orderService;
    private BackgroundTaskExecutor executor;
    /**
     * The first search result for the zip code and number; it has not been saved yet, and both
     * tests start from it.
     */
    private Address found;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        // Replaces AsyncTask's executor with Runnable::run, so background work runs on the calling
        // thread and only its posted results wait for the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Business analytics are routed to a proxy that returns null for every call, so they have
        // no effect.
        BusinessHolder.setDelegate(silent(BusinessProvider.class));
        // The activity exists only to give the task executor a ViewContext.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        executor = BackgroundAsyncTaskExecutor.newInstance(ViewContext.newInstance(activity));
        SessionConfig api = AddressSearchTest.api(backend);
        addressRepository = AddressSearchTest.addressRepository(api);
        accountUseCases = new AccountUseCasesImpl(new PreferencesSessionStore(api, RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)));
        // The factories take suppliers and are built at once with get(). The lambdas read
        // addressRepository and accountUseCases when called, so both fields must be assigned
        // before this line.
        orderService = OrderServiceFactory.create(() -> OrderDataSourceFactory.create(() -> api).get(),
                () -> addressRepository, () -> accountUseCases).get();

        EditableAccount account = new EditableAccount();
        account.setName("Ana Souza");
        account.setEmail("ana@example.com");
        account.setPassword("segredo1");
        // Registering through the backend creates the session that getAddresses and updateAddress
        // later work against.
        accountUseCases.register(account, LoginType.EMAIL, null);
        // get(0) requires the backend to return at least one address for this query.
        found = addressRepository.findAddressesByQuery("05422-000", "120").get(0);
    }

    @After
    public void tearDown() {
        // Each test gets a new server from setUp, so this one has to be stopped.
        backend.stop();
    }

    @Test
    public void theComplementIsSavedToTheAccountTheOrderAndTheCurrentAddress() throws Exception {
        AddressEditPresenter presenter = AddressEditPresenter.create(recorder(AddressComplementView.class), found);
        // All five collaborators are set before onCreate, which is the first point where the
        // presenter uses them.
        AddressEditPresenterInjector.setTaskExecutor(presenter, executor);
        AddressEditPresenterInjector.setUserManager(presenter, accountUseCases);
        AddressEditPresenterInjector.setOrderAddressUpdater(presenter, orderService);
        AddressEditPresenterInjector.setAddressRepository(presenter, addressRepository);
        AddressEditPresenterInjector.setAnalytics(presenter, silent(AnalyticsTracker.class));
        presenter.onCreate(null);
        // onCreate first shows the address it was given, formatted as street, number and district.
        assertEquals("showAddress [Rua Dos Pinheiros, 120, Pinheiros]", calls.get(0));

        // An empty complement is rejected with a message resource and nothing is saved, so the
        // next call is index 1.
        presenter.saveComplement("", false);
        assertEquals("showMessageRes [" + R.string.address_complement_fill_fields_error + "]", calls.get(1));
        presenter.saveComplement("apto 12", false);
        // The save runs inline, and idling the looper delivers its result. This gives a third
        // call, at index 2.
        finishTasks();

        // The complement is stored on the account. The saved address is returned to the view and
        // becomes the repository's current address with the same id, and the current order's
        // address gets the new complement as well.
        Address saved = accountUseCases.getAddresses().get(0);
        assertEquals("apto 12", saved.getAddressModel().getCompl());
        assertEquals("finishWithResult [" + saved + "]", calls.get(2));
        assertEquals(saved.addressId(), addressRepository.getCurrentAddress().addressId());
        assertEquals("apto 12", addressRepository.getCurrentAddress().getAddressModel().getCompl());
        assertEquals("apto 12", orderService.getCurrentOrder().getAddress().getCompl());
    }

    @Test
    public void removingTheCurrentAddressDropsItFromTheAccountAndClearsItsId() throws Exception {
        // updateAddress returns the account's copy, which carries an id; saving it as current
        // means the deletion below affects the current address.
        Address saved = accountUseCases.updateAddress(found.withComplement("casa"));
        addressRepository.saveAddress(saved);
        AddressListPresenter presenter = AddressListPresenter.create(recorder(AddressListView.class), true);
        AddressListPresenterInjector.setTaskExecutor(presenter, executor);
        AddressListPresenterInjector.setAddressRepository(presenter, addressRepository);
        AddressListPresenterInjector.setUserManager(presenter, accountUseCases);

        // The first delete removes the address from the account, clears the current address's id,
        // and tells the view to drop it from history.
        presenter.onDeleteAddress(saved);
        finishTasks();
        assertEquals(Collections.emptyList(), accountUseCases.getAddresses());
        assertNull(addressRepository.getCurrentAddress().addressId());
        assertEquals("removeFromHistory [" + saved + "]", calls.get(0));

        // Deleting the same address again ends in showRemoveError, which is called with no
        // arguments.
        presenter.onDeleteAddress(saved);
        finishTasks();
        assertEquals("showRemoveError null", calls.get(1));
    }

    private <T> T recorder(Class<T> type) {
        // Every proxied method returns null. That fits void methods, but a method with a primitive
        // return type would throw NullPointerException when called.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName() + " " + (args == null ? null : java.util.Arrays.toString(args)));
            return null;
        }));
    }
}
