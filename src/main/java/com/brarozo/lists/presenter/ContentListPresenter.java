/*
 * Drives the content list screen. onCreate logs the screen, draws the header and starts a load;
 * LoadItemsTask asks the loader for the list's items at the address and then hands them to the
 * view or shows an error, after which retry() starts over. Item clicks are tracked and routed to
 * an unavailable message, a dish dialog or the restaurant screen, while onResume and
 * onOrderSelected keep the shown order current.
 */
package com.brarozo.lists.presenter;

import android.os.Bundle;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTask;
import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.presenter.BasePresenter;

import com.miretec.webservice.model.order.Order;
import com.brarozo.address.data.Address;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.analytics.events.RestaurantEvents;
import com.brarozo.lists.data.ContentListItem;
import com.brarozo.lists.data.DetailedContentList;
import com.brarozo.lists.data.SimpleContentList;
import com.brarozo.lists.loader.ContentListLoader;
import com.brarozo.lists.view.ContentListView;
import com.brarozo.order.service.OrderService;
import com.brarozo.restaurant.data.Restaurant;
import com.brarozo.restaurant.interactor.RestaurantInteractor;

/**
 * Loads the items of a content list for the address and opens the restaurant or dish picked.
 * Collaborators are set through ContentListPresenterInjector before onCreate.
 */
public final class ContentListPresenter extends BasePresenter<ContentListView> {
    /**
     * These fields are package-private and not final so that ContentListPresenterInjector, in the
     * same package, can set them after construction; each stays null until it is injected.
     */
    BackgroundTaskExecutor taskExecutor;
    ContentListLoader listsUseCases;
    RestaurantInteractor restaurantUseCases;
    OrderService orderUseCases;
    RestaurantEvents ecommerceEvents;
    AnalyticsTracker screenEvents;

    private final Address address;
    private final SimpleContentList contentList;

    public static ContentListPresenter create(ContentListView view, Address address, SimpleContentList contentList) {
        return new ContentListPresenter(view, address, contentList);
    }

    private ContentListPresenter(ContentListView view, Address address, SimpleContentList contentList) {
        super(view);
        this.address = address;
        this.contentList = contentList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenEvents.showList(contentList.getName());
        view.showHeader(contentList);
        // The first load goes through retry(), the same path a later retry takes, so the loading
        // state and the task start live in one place.
        retry();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so the current order is fetched each time the screen returns
        // to the foreground.
        view.showOrder(orderUseCases.getCurrentOrder());
    }

    public void retry() {
        // Loading is shown before the task is queued, so the view stays in its loading state until
        // onSuccess or onError runs.
        view.showLoading();
        taskExecutor.executeTask(new LoadItemsTask());
    }

    public void onOrderSelected(Order order) {
        view.showOrder(order);
    }

    /**
     * A restaurant that is not taking orders only shows the unavailable message.
     */
    public void onItemClick(ContentListItem item, int position) {
        // The click is tracked before any branch, so clicks on unavailable items are counted too.
        ecommerceEvents.trackListItemClick("Lista", contentList, item, position);
        Restaurant restaurant = item.getRestaurant();
        if (!restaurant.isAcceptingOrders()) {
            view.showUnavailableError();
        } else if (item.isItemMenu()) {
            view.showItemDialog(restaurant, item.getItemMenu());
        } else {
            // A restaurant that is taking orders can still be closed right now; the second
            // argument is true in that case.
            view.showRestaurant(restaurant, !restaurantUseCases.isRestaurantOpen(restaurant));
        }
    }

    private final class LoadItemsTask extends BackgroundTask<DetailedContentList> {

        @Override
        public DetailedContentList onRun() throws GeneralBusinessErrorException {
            // Uses the address and summary given at creation; a GeneralBusinessErrorException
            // thrown here ends in onError.
            return listsUseCases.loadDetailedContentList(address, contentList);
        }

        @Override
        public void onSuccess(DetailedContentList list) {
            // The list view event is tracked only once the items have loaded, not when the screen
            // opens.
            ecommerceEvents.trackDetailedListView("Lista", list);
            view.showItems(list.getItems());
        }

        @Override
        public void onError(GeneralBusinessErrorException e) {
            view.showError();
        }
    }
}
