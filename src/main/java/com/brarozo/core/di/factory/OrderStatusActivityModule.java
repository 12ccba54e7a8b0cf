/*
 * Declares the AndroidInjector subcomponent for OrderStatusActivity, obtained through the nested
 * abstract Builder.
 */
package com.brarozo.core.di.factory;

import com.brarozo.status.view.OrderStatusActivity;
import dagger.android.AndroidInjector;

public abstract class OrderStatusActivityModule {

    public interface OrderStatusActivitySubcomponent extends AndroidInjector<OrderStatusActivity> {

        abstract class Builder extends AndroidInjector.Builder<OrderStatusActivity> { }
    }
}
