/*
 * Declares the injector subcomponent and its Builder so that OrderHistoryActivity can receive
 * injected members.
 */
package com.brarozo.core.di.factory;

import com.brarozo.account.view.OrderHistoryActivity;
import dagger.android.AndroidInjector;

public abstract class OrderHistoryActivityModule {

    public interface OrderHistoryActivitySubcomponent extends AndroidInjector<OrderHistoryActivity> {

        abstract class Builder extends AndroidInjector.Builder<OrderHistoryActivity> { }
    }
}
