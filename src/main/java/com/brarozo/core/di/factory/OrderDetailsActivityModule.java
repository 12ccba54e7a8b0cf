/*
 * Declares the AndroidInjector subcomponent for OrderDetailsActivity, with a Builder used to
 * create that injector.
 */
package com.brarozo.core.di.factory;

import com.brarozo.account.view.OrderDetailsActivity;
import dagger.android.AndroidInjector;

public abstract class OrderDetailsActivityModule {

    public interface OrderDetailsActivitySubcomponent extends AndroidInjector<OrderDetailsActivity> {

        abstract class Builder extends AndroidInjector.Builder<OrderDetailsActivity> { }
    }
}
