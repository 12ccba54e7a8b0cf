/*
 * Declares the subcomponent and Builder that yield an AndroidInjector for HomeActivity.
 */
package com.brarozo.core.di.factory;

import com.brarozo.home.view.HomeActivity;
import dagger.android.AndroidInjector;

public abstract class HomeActivityModule {

    public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {

        abstract class Builder extends AndroidInjector.Builder<HomeActivity> { }
    }
}
