/*
 * Shows one order and, unless the order service reports it cancelled, loads its rating in a
 * background task. onCreate records a screen event and displays the order first, so the order is
 * on screen before any rating work starts. A successful load hides loading and shows the rating,
 * and when the screen was created with showRating true it also opens the order with a null rating.
 * Errors hide loading and show a generic error. submitRating reuses showOrderWithRating with the
 * chosen value.
 */
package com.brarozo.account.presenter;

import android.os.Bundle;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTask;
import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.presenter.BasePresenter;

import com.miretec.webservice.model.order.Order;
import com.brarozo.account.view.OrderDetailView;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.order.service.OrderService;

/**
 * Presenter for order detail; it asks for the order's rating only when the order is not
 * cancelled.
 */
public final class OrderReviewPresenter extends BasePresenter<OrderDetailView> {

    BackgroundTaskExecutor taskExecutor;
    private final Order order;
    /**
     * Fixed at creation from the showRating argument; it only decides whether a successful rating
     * load also calls showOrderWithRating.
     */
    private final boolean showRatingDialog;
    AnalyticsTracker analytics;
    OrderService orderRepository;

    public static OrderReviewPresenter create(OrderDetailView view, Order order,
                                              boolean showRating) {
        return new OrderReviewPresenter(view, order, showRating);
    }

    private OrderReviewPresenter(OrderDetailView view, Order order, boolean showRating) {
        super(view);
        this.order = order;
        this.showRatingDialog = showRating;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        analytics.showOrderDetails();
        view.showOrder(order);
        // For a cancelled order, no task is started and the loading indicator is never shown.
        if (!orderRepository.isOrderCancelled(order)) {
            view.showLoading();
            taskExecutor.executeTask(new OrderReviewTask(order));
        }
    }

    public void submitRating(int rating) {
        view.showOrderWithRating(order, rating);
    }

    private class OrderReviewTask extends BackgroundTask {

        /**
         * The same order as the outer field, passed in explicitly; inside the task it shadows the
         * outer order.
         */
        private final Order order;

        OrderReviewTask(Order order) {
            this.order = order;
        }

        @Override
        public Object onRun() throws GeneralBusinessErrorException {
            return fetchRating();
        }

        public Integer fetchRating() throws GeneralBusinessErrorException {
            return orderRepository.getRating(order);
        }

        @Override
        public void onSuccess(Object rating) {
            // The cast relies on fetchRating returning an Integer; a null rating passes through
            // the cast unchanged.
            onRated((Integer) rating);
        }

        public void onRated(Integer rating) {
            view.hideLoading();
            view.showRating(rating);
            if (showRatingDialog) {
                view.showOrderWithRating(order, null);
            }
        }

        @Override
        public void onError(GeneralBusinessErrorException exception) {
            view.hideLoading();
            view.showError();
        }
    }
}
