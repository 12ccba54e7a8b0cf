/*
 * Declares the subcomponent and abstract Builder that yield an AndroidInjector for SplashActivity.
 */
package com.brarozo.core.di.factory;

import com.brarozo.splash.view.SplashActivity;
import dagger.android.AndroidInjector;

public abstract class SplashActivityModule {

    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

        abstract class Builder extends AndroidInjector.Builder<SplashActivity> {
        }
    }
}
