/*
 * Loads the order list once per onCreate. After recording a screen event, it starts a background
 * task that calls the account service's getOrders. On success the task shows either the empty
 * state or the list; any business error shows a generic error view. Selecting an order is
 * forwarded to the view unchanged. The executor, service and analytics fields must be injected
 * before onCreate.
 */
package com.brarozo.account.presenter;

import android.os.Bundle;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTask;
import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.presenter.BasePresenter;

import com.miretec.webservice.model.order.Order;
import com.brarozo.account.view.OrderHistoryView;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.login.facebook.AccountUseCases;

import java.util.List;

public final class OrderHistoryPresenter extends BasePresenter<OrderHistoryView> {

    BackgroundTaskExecutor taskExecutor;
    AccountUseCases accountService;
    AnalyticsTracker analytics;

    public static OrderHistoryPresenter create(OrderHistoryView view) {
        return new OrderHistoryPresenter(view);
    }

    private OrderHistoryPresenter(OrderHistoryView view) {
        super(view);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        analytics.showOrderHistory();
        taskExecutor.executeTask(new OrderHistoryTask());
    }

    public void showOrder(Order order) {
        view.showOrder(order);
    }

    /**
     * Does not override onPreExecute, so this presenter shows no loading state while the orders
     * load.
     */
    private class OrderHistoryTask extends BackgroundTask {

        @Override
        public Object onRun() throws GeneralBusinessErrorException {
            return loadOrders();
        }

        public List<Order> loadOrders() throws GeneralBusinessErrorException {
            return accountService.getOrders();
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onSuccess(Object orders) {
            // The unchecked cast matches the List<Order> that loadOrders returns through onRun.
            showOrders((List<Order>) orders);
        }

        public void showOrders(List<Order> orders) {
            // An empty list gets the empty state instead of a list; a null list would throw here.
            if (orders.size() == 0) {
                view.showEmptyState();
            } else {
                view.showOrders(orders);
            }
        }

        @Override
        public void onError(GeneralBusinessErrorException exception) {
            // Errors get the error view, and the exception message is not shown.
            view.showError();
        }
    }
}
