/*
 * Static injector that assigns a ViewModelProvider.Factory directly to a PresenterActivity's
 * viewModelFactory field; the class holds no state.
 */
package com.brarozo.core.view;

import android.arch.lifecycle.ViewModelProvider;

import br.com.miretec.ifoodsdk.core.presenter.BasePresenter;

public final class PresenterViewModelInjector<Presenter extends BasePresenter<?>> {

    public static <Presenter extends BasePresenter<?>> void injectViewModelFactory(final PresenterActivity<Presenter> activity, final ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

}
