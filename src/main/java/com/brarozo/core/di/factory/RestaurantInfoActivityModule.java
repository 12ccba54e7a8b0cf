/*
 * Declares the injector subcomponent for RestaurantInfoActivity; its abstract Builder extends
 * AndroidInjector.Builder for that activity.
 */
package com.brarozo.core.di.factory;

import com.brarozo.restaurant.info.view.RestaurantInfoActivity;
import dagger.android.AndroidInjector;

public abstract class RestaurantInfoActivityModule {

    public interface RestaurantInfoActivitySubcomponent extends AndroidInjector<RestaurantInfoActivity> {

        abstract class Builder extends AndroidInjector.Builder<RestaurantInfoActivity> { }
    }
}
