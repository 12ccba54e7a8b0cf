/*
 * Static setters that assign each of the presenter's four injected fields on an existing instance.
 * They can do so because the fields are package-private and this class sits in the presenter's
 * package.
 */
package com.brarozo.order.presenter;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;

import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.order.service.OrderService;

/**
 * Every method overwrites the field as given, so calling one again replaces the earlier
 * collaborator.
 */
public final class OrderEvaluationPresenterMembersInjector {
    public static void injectTaskExecutor(OrderEvaluationPresenter instance, BackgroundTaskExecutor taskExecutor) {
        instance.taskExecutor = taskExecutor;
    }

    public static void injectDataSource(OrderEvaluationPresenter instance, OrderService dataSource) {
        instance.dataSource = dataSource;
    }

    public static void injectUserSession(OrderEvaluationPresenter instance, AccountUseCases userSession) {
        instance.userSession = userSession;
    }

    public static void injectAnalytics(OrderEvaluationPresenter instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }
}
