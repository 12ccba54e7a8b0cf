/*
 * Exercises the search and item-menu presenters with the real interactor and remote data source,
 * which talk over HTTP to a backend started for each test. Every view, tracker and collaborator
 * interface is a dynamic proxy, and all of them append to one shared call list. AsyncTask work
 * runs inline, and idling the main looper then hands each result to the recorded view. Assertions
 * read the arguments of the most recent call to a named method, so a check sees only the latest
 * result. Injectors set each presenter's dependencies after it is constructed and before its first
 * call.
 */
package com.brarozo.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundAsyncTaskExecutor;
import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import br.com.miretec.ifoodsdk.core.view.ViewContext;

import com.BraroZo.BraroZo.R;
import com.brarozo.address.data.Address;
import com.brarozo.address.data.Location;
import com.brarozo.address.repository.AddressRepository;
import com.brarozo.core.analytics.business.payment.PaymentEvents;
import com.brarozo.core.analytics.business.restaurantlist.SearchEvents;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.analytics.events.RestaurantEvents;
import com.brarozo.core.di.modules.ServicesProvider;
import com.brarozo.core.factories.TrackingRepository;
import com.brarozo.core.providers.OrderAnalyticsHolder;
import com.brarozo.core.session.SessionConfig;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.order.repository.OrderDataSourceFactory;
import com.brarozo.order.service.OrderService;
import com.brarozo.order.service.OrderServiceFactory;
import com.brarozo.restaurant.data.RemoteRestaurantDataSource;
import com.brarozo.restaurant.data.Restaurant;
import com.brarozo.restaurant.data.RestaurantAndDishSearchResult;
import com.brarozo.restaurant.interactor.RestaurantInteractor;
import com.brarozo.restaurant.interactor.RestaurantInteractorImpl;
import com.brarozo.restaurant.menu.item.ItemMenuPresenter;
import com.brarozo.restaurant.menu.item.MenuInjector;
import com.brarozo.restaurant.menu.view.MenuView;
import com.brarozo.restaurant.search.presenter.RestaurantSearchPresenter;
import com.brarozo.restaurant.search.presenter.SearchPresenterInjector;
import com.brarozo.restaurant.search.view.RestaurantSearchView;
import com.brarozo.stubs.backend.BackendServer;
import com.miretec.webservice.model.menu.CategoryMenu;
import com.miretec.webservice.model.menu.ItemMenu;
import com.miretec.webservice.model.order.GarnishItemOrder;
import com.miretec.webservice.model.order.GarnishOrder;
import com.miretec.webservice.model.order.ItemOrder;
import com.miretec.webservice.model.order.Order;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The search and item presenters over RestaurantInteractorImpl and the session API, against the
 * stand-in backend; the screens are stood in for by views that record what they are told.
 */
@RunWith(RobolectricTestRunner.class)
public class RestaurantFlowTest {

    /**
     * Shared by the search presenter and the address below, so both name the same location.
     */
    private static final long LOCATION_ID = 1004;

    /**
     * Each entry is a method name paired with its argument array, appended in call order by every
     * recorder of this test.
     */
    private final List<Object[]> calls = new ArrayList<>();
    private BackendServer backend;
    private Activity activity;
    private RestaurantInteractor restaurants;
    private BackgroundTaskExecutor executor;
    private final Address address = new Address(null, 10L, null, null, null, new Location(LOCATION_ID, 5422000L,
            "Rua dos Pinheiros", "Rua", "Pinheiros", "São Paulo", "SP", "BR", -23.5655, -46.6845, false), false);

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        // Makes AsyncTask bodies run on the calling thread; their results still pass through the
        // main looper, hence the idle after each action.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SessionConfig sessionConfig = SessionConfig.create(activity, backend::baseUrl,
                activity.getSharedPreferences("session", Context.MODE_PRIVATE));
        restaurants = new RestaurantInteractorImpl(new RemoteRestaurantDataSource(sessionConfig));
        executor = BackgroundAsyncTaskExecutor.newInstance(ViewContext.newInstance(activity));
        // The provider's methods that return SearchEvents answer with a second recorder, so search
        // tracking lands in the same call list.
        OrderAnalyticsHolder.setDelegate(recorder(ServicesProvider.class, recorder(SearchEvents.class)));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aSearchShowsTheRestaurantsAndDishesFoundOrNothing() {
        // This view recorder answers any method whose return type accepts a ViewContext with the
        // real one on the activity; others return null or false.
        RestaurantSearchPresenter presenter = RestaurantSearchPresenter.create(
                recorder(RestaurantSearchView.class, ViewContext.newInstance(activity)), LOCATION_ID);
        SearchPresenterInjector.setTaskExecutor(presenter, executor);
        SearchPresenterInjector.setRestaurantRepository(presenter, restaurants);

        presenter.onQuerySubmitted("batata");
        shadowOf(Looper.getMainLooper()).idle();
        // Finding "batata" must yield at least one dish, else get(0) throws.
        RestaurantAndDishSearchResult found = (RestaurantAndDishSearchResult) argument("showSearchResults");
        assertEquals("Batata frita", found.getDishes().get(0).getDishItem().getDescription());
        assertEquals("Burger Station 24h", found.getDishes().get(0).getRestaurant().getName());

        presenter.onQuerySubmitted("feijoada de lagosta");
        shadowOf(Looper.getMainLooper()).idle();
        // argument() takes the latest showSearchResults call, so the earlier result cannot satisfy
        // this check.
        RestaurantAndDishSearchResult none = (RestaurantAndDishSearchResult) argument("showSearchResults");
        assertTrue(none.getRestaurants().isEmpty() && none.getDishes().isEmpty());
    }

    @Test
    public void anItemWithRequiredComplementsIsRefusedUntilChosenThenAddedWithItsPrice() throws Exception {
        // Lists restaurants for the address and keeps the one with id 104; get() throws if it is
        // absent.
        Restaurant burgers = restaurants.fetchRestaurants(address, 12, 1).getRestaurants().stream()
                .filter(restaurant -> restaurant.getId() == 104).findFirst().get();
        ItemMenu classic = null;
        // Walks every category and keeps the last item coded H01; if none matches, classic stays
        // null and is passed on as is.
        for (CategoryMenu category : restaurants.fetchMenu(burgers)) {
            for (ItemMenu item : category.getItens()) {
                classic = "H01".equals(item.getCode()) ? item : classic;
            }
        }
        // A fresh order service whose address and account collaborators are recorders; it begins
        // with no restaurant order, as the check after the refused add confirms.
        OrderService bag = OrderServiceFactory.create(OrderDataSourceFactory.create(() -> null)::get,
                () -> recorder(AddressRepository.class), () -> recorder(AccountUseCases.class)).get();
        ItemMenuPresenter presenter = new ItemMenuPresenter(recorder(MenuView.class, ViewContext.newInstance(activity)),
                recorder(PaymentEvents.class), burgers, classic, true);
        MenuInjector.setBackgroundTaskExecutor(presenter, executor);
        MenuInjector.setRestaurantUseCases(presenter, restaurants);
        MenuInjector.setOrderUseCases(presenter, bag);
        MenuInjector.setCoreTrackingUseCases(presenter, recorder(TrackingRepository.class));
        MenuInjector.setEnhancedEcommerceTrackerUseCases(presenter, recorder(RestaurantEvents.class));
        MenuInjector.setScreenEventsUseCases(presenter, recorder(AnalyticsTracker.class));
        // onCreate loads the item in the background; after the idle, showItem's second argument is
        // the ItemOrder the presenter built, which the test then edits in place.
        presenter.onCreate(null);
        shadowOf(Looper.getMainLooper()).idle();
        ItemOrder item = (ItemOrder) arguments("showItem")[1];

        // Adding before any required choice is made must report the invalid-garnish message and
        // leave the bag without a restaurant order.
        presenter.onAddToBag(item, classic);
        assertEquals(R.string.item_menu_invalid_garnishs, argument("showMessage"));
        assertNull(bag.getCurrentOrder().getRestaurantOrder());

        choose(item, "PONTO", "PT2");
        choose(item, "ADIC", "AD1");
        presenter.increaseQuantity();
        // With PT2 and AD1 chosen and the quantity raised once, the expected total is 69.80, twice
        // the 34.90 the on-screen test shows for a single dish.
        presenter.onAddToBag(item, classic);

        assertEquals(R.string.item_menu_dialog_add_item_success, argument("showMessage"));
        Order order = bag.getCurrentOrder();
        assertEquals(1, order.getRestaurantOrder().get(0).getItens().size());
        // compareTo ignores scale where BigDecimal.equals does not, so 69.8 and 69.80 count as
        // equal here.
        assertEquals(0, new BigDecimal("69.80").compareTo(order.getTotalOrderValue()));
        assertEquals(104L, bag.getRestaurant().getId().longValue());
    }

    /**
     * Sets quantity one on every option whose group and option codes both match; a pair matching
     * nothing changes nothing and does not fail.
     */
    private static void choose(ItemOrder item, String group, String code) {
        for (GarnishOrder choice : item.getChoices()) {
            for (GarnishItemOrder option : choice.getGarnishItens()) {
                if (choice.getCode().equals(group) && option.getCode().equals(code)) {
                    option.setQty(BigDecimal.ONE);
                }
            }
        }
    }

    /**
     * Searches from the newest call backward so repeated calls give the latest arguments; for a
     * method without parameters the stored array is null, as the proxy API passes it.
     */
    private Object[] arguments(String method) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i)[0].equals(method)) {
                return (Object[]) calls.get(i)[1];
            }
        }
        throw new AssertionError(method + " was not called");
    }

    private Object argument(String method) {
        return arguments(method)[0];
    }

    /**
     * Records each call with its arguments and answers with the given object of the method's
     * return type, if any.
     */
    private <T> T recorder(Class<T> type, Object... answers) {
        // Answers are matched by return type, not by name, so the first assignable answer serves
        // every such method; primitive boolean gets FALSE, and recorded methods must not return
        // any other primitive.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(new Object[]{method.getName(), args});
            for (Object answer : answers) {
                if (method.getReturnType().isInstance(answer)) {
                    return answer;
                }
            }
            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        }));
    }
}
