/*
 * Dialog fragment base whose final createPresenter asks the application component for an activity
 * component tied to the host Activity and hands it to the subclass's buildPresenter.
 */
package com.brarozo.core.view;

import br.com.miretec.ifoodsdk.core.presenter.BasePresenter;
import br.com.miretec.ifoodsdk.core.view.BaseDialogFragment;

import com.brarozo.CustomApplication;
import com.brarozo.core.di2.AppInjector;
import com.brarozo.core.di.factory.ActivityModule;

public abstract class AppBaseDialogFragment<Presenter extends BasePresenter> extends BaseDialogFragment<Presenter> {

    @Override
    protected final Presenter createPresenter() {
        return buildPresenter(CustomApplication.Companion.getAppComponent().activityComponent(new ActivityModule(getActivity())));
    }

    protected abstract Presenter buildPresenter(final AppInjector injector);
}
