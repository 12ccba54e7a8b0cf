/*
 * Declares the AndroidInjector subcomponent for RestaurantMenuActivity, with a nested Builder from
 * which its injector is built.
 */
package com.brarozo.core.di.factory;

import com.brarozo.restaurant.menu.view.RestaurantMenuActivity;
import dagger.android.AndroidInjector;

public abstract class RestaurantMenuActivityModule {

    public interface RestaurantMenuActivitySubcomponent extends AndroidInjector<RestaurantMenuActivity> {

        abstract class Builder extends AndroidInjector.Builder<RestaurantMenuActivity> { }
    }

}
