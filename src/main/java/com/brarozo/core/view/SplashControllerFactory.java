/*
 * Dagger factory producing a new DefaultNavigator on each get call, built from an AppConfig taken
 * from the injected provider.
 */
package com.brarozo.core.view;

import com.brarozo.splash.clock.AppConfig;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SplashControllerFactory implements Factory {

    /**
     * A Provider rather than one AppConfig, so each provideInstance call asks it afresh.
     */
    private final Provider<AppConfig> splashDataSourceProvider;

    @Override
    public Object get() {
        return provideInstance();
    }

    public SplashControllerFactory(final Provider<AppConfig> splashDataSourceProvider) {
        this.splashDataSourceProvider = splashDataSourceProvider;
    }

    public DefaultNavigator provideInstance() {
        return new DefaultNavigator(this.splashDataSourceProvider.get());
    }

    public static Factory<DefaultNavigator> create(final Provider<AppConfig> splashDataSourceProvider) {
        return new SplashControllerFactory(splashDataSourceProvider);
    }
}
