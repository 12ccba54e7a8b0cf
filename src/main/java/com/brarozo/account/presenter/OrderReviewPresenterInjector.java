/*
 * Static setters for OrderReviewPresenter's executor, order service and analytics tracker;
 * onCreate always reads analytics and the order service, and reads the executor only for an order
 * that is not cancelled.
 */
package com.brarozo.account.presenter;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;

import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.order.service.OrderService;

public final class OrderReviewPresenterInjector {
  public static void injectTaskExecutor(OrderReviewPresenter target, BackgroundTaskExecutor holderValue) {
    target.taskExecutor = holderValue;
  }

  public static void injectOrderRepository(OrderReviewPresenter target, OrderService holderValue) {
    target.orderRepository = holderValue;
  }

  public static void injectAnalytics(OrderReviewPresenter target, AnalyticsTracker holderValue) {
    target.analytics = holderValue;
  }
}
