/*
 * Runs a restaurant-and-dish search screen. Both query changes and submissions go through search,
 * which records the current term, shows loading and starts a SearchTask on the executor. The task
 * logs the search, fetches results for this presenter's fixed location and, on success, shows them
 * only if its query still equals the current term. A slower, older request therefore cannot
 * overwrite newer results. Clicks log analytics with the current term and list position and save a
 * source-list entry. The five package-private collaborators are not set by the constructor and
 * must be assigned through SearchPresenterInjector before onResume, a search or a click runs.
 */
package com.brarozo.restaurant.search.presenter;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTask;
import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.presenter.BasePresenter;

import com.miretec.webservice.model.order.Order;
import com.brarozo.core.analytics.business.restaurantlist.SearchEvents;
import com.brarozo.core.analytics.events.RestaurantEvents;
import com.brarozo.core.analytics.events.RestaurantListItem;
import com.brarozo.core.providers.OrderAnalyticsHolder;
import com.brarozo.core.factories.SourceList;
import com.brarozo.core.factories.SourceListName;
import com.brarozo.core.factories.TrackingRepository;
import com.brarozo.order.service.OrderService;
import com.brarozo.restaurant.data.DishSearchResult;
import com.brarozo.restaurant.data.Restaurant;
import com.brarozo.restaurant.data.RestaurantAndDishSearchResult;
import com.brarozo.restaurant.data.RestaurantMapper;
import com.brarozo.restaurant.interactor.RestaurantInteractor;
import com.brarozo.restaurant.search.view.RestaurantSearchView;

public final class RestaurantSearchPresenter extends BasePresenter<RestaurantSearchView> {

    /**
     * Package-private so SearchPresenterInjector, in the same package, can assign them; no method
     * here checks them for null.
     */
    BackgroundTaskExecutor taskExecutor;
    RestaurantInteractor restaurantRepository;
    RestaurantEvents analyticsTracker;
    OrderService orderService;
    TrackingRepository eventTracker;

    /**
     * Starts null, so the first query, even an empty one, passes the equality check in search.
     */
    private String searchTerm;
    private final SearchEvents searchHistory;
    private final long locationId;

    /**
     * The search tracker comes from OrderAnalyticsHolder, so callers supply only the view and the
     * location.
     */
    public static RestaurantSearchPresenter create(
            RestaurantSearchView view,
            long locationId
    ) {
        return new RestaurantSearchPresenter(view, OrderAnalyticsHolder.getAnalytics(), locationId);
    }

    private RestaurantSearchPresenter(
            RestaurantSearchView view,
            SearchEvents searchHistory,
            long locationId
    ) {
        super(view);
        this.searchHistory = searchHistory;
        this.locationId = locationId;
    }

    @Override
    public void onResume() {
        super.onResume();
        view.showOrder(orderService.getCurrentOrder());
    }

    public void onQueryChanged(String query) {
        search(query);
    }

    public void onQuerySubmitted(String query) {
        search(query);
    }

    // Repeated queries are ignored; an empty query clears the results.
    private void search(String query) {
        // query must not be null, since equals is called on it. Example: typing "pi" then "piz"
        // starts two tasks; submitting "piz" afterwards does nothing.
        if (!query.equals(searchTerm)) {
            searchTerm = query;
            // An empty query still replaces searchTerm with "", so any task still running for an
            // older term drops its results.
            if (query.length() > 0) {
                view.showLoading();
                taskExecutor.executeTask(new SearchTask(query));
            } else {
                view.showEmpty();
            }
        }
    }
    /**
     * Logs through three tracker calls, all using the current searchTerm and position, and saves
     * the source list before the view navigates.
     */
    public void onRestaurantClicked(Restaurant restaurant, int position) {
        searchHistory.trackSearchRestaurantClick(searchTerm, position);
        analyticsTracker.trackRestaurantClick("Busca", new RestaurantListItem(RestaurantMapper.of(restaurant), "Buscar por restaurantes", position));
        searchHistory.trackRestaurantSearchClick(searchTerm, position);
        eventTracker.saveSourceList(new SourceList(SourceListName.SEARCH_RESTAURANT, position));
        view.showRestaurant(restaurant);
    }

    /**
     * Unlike restaurant clicks, the view is shown first and tracking follows.
     */
    public void onDishClicked(DishSearchResult dishResult, int position) {
        view.showDish(dishResult);
        searchHistory.trackDishSearchClick(searchTerm, position);
        eventTracker.saveSourceList(new SourceList(SourceListName.SEARCH_DISH, position));
    }

    public void showOrder(Order order) {
        view.showOrder(order);
    }

    /**
     * Captures its query at creation; the object returned by onRun is passed to onSuccess and cast
     * back there.
     */
    private final class SearchTask extends BackgroundTask {
        private final String query;

        @Override
        public Object onRun() throws GeneralBusinessErrorException {
            return fetchResults();
        }

        @Override
        public void onSuccess(Object object) {
            RestaurantAndDishSearchResult result = (RestaurantAndDishSearchResult) object;
            showResults(result);
        }

        private SearchTask(String query) {
            this.query = query;
        }

        public RestaurantAndDishSearchResult fetchResults() throws GeneralBusinessErrorException {
            // Logged before the fetch, so a search is recorded even when the fetch then throws.
            searchHistory.trackSearch(query);
            return restaurantRepository.fetchRestaurantDetails(locationId, query);
        }

        // Results of a query that is no longer the current one are dropped.
        public void showResults(RestaurantAndDishSearchResult result) {
            if (query.equals(searchTerm)) {
                view.showSearchResults(result, query);
                // With 3 restaurants and 5 dishes, logs this query with counts 3 and 5.
                searchHistory.trackSearchViews(query, result.getRestaurants().size(), result.getDishes().size());
            }
        }

        @Override
        public void onError(GeneralBusinessErrorException exception) {
            // Errors are shown whether or not the query is still current, unlike results.
            view.showError();
        }

    }

}
