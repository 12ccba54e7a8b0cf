/*
 * Builds PreferencesSessionStore instances for Dagger from a SessionConfig provider and a
 * SharedPreferences provider.
 */
package com.brarozo.login.session;

import android.content.SharedPreferences;

import com.brarozo.core.session.SessionConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesSessionStoreFactory implements Factory<PreferencesSessionStore> {
    private final Provider<SessionConfig> webServiceProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    @Override
    public PreferencesSessionStore get() {
        return createStore();
    }

    public PreferencesSessionStoreFactory(Provider<SessionConfig> webServiceProvider, Provider<SharedPreferences> preferencesProvider) {
        this.webServiceProvider = webServiceProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Each call asks both providers again and creates a new store. The store's constructor reads
     * the saved account into the SessionConfig at once.
     */
    public PreferencesSessionStore createStore() {
        return new PreferencesSessionStore(webServiceProvider.get(), preferencesProvider.get());
    }

    /**
     * Static entry point that returns the factory typed as Factory, for injection code to call.
     */
    public static Factory<PreferencesSessionStore> create(Provider<SessionConfig> webServiceProvider, Provider<SharedPreferences> preferencesProvider) {
        return new PreferencesSessionStoreFactory(webServiceProvider, preferencesProvider);
    }
}
