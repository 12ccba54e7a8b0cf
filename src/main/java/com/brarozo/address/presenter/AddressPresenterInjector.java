/*
 * Static setters that fill the package-private dependency fields of an AddressSearchPresenter.
 * Tracker and executor must be set before onCreate, which uses both, and the repository must be
 * set before any task runs, because each task's onRun calls it.
 */
package com.brarozo.address.presenter;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;

import com.brarozo.address.repository.AddressRepository;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;

public final class AddressPresenterInjector {

    public static void setTaskExecutor(AddressSearchPresenter presenter, BackgroundTaskExecutor taskExecutor) {
        presenter.taskExecutor = taskExecutor;
    }

    public static void setAddressRepository(AddressSearchPresenter presenter, AddressRepository addressRepository) {
        presenter.addressRepository = addressRepository;
    }

    public static void setAnalytics(AddressSearchPresenter presenter, AnalyticsTracker analytics) {
        presenter.analytics = analytics;
    }
}
