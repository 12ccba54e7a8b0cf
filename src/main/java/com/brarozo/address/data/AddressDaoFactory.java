/*
 * Builds AddressDao instances for dependency injection: each get or createDao call pulls a fresh
 * SessionConfig and SharedPreferences from the two providers and constructs a new AddressDao, so
 * nothing is cached here.
 */
package com.brarozo.address.data;

import android.content.SharedPreferences;

import com.brarozo.core.session.SessionConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressDaoFactory implements Factory {

    private final Provider<SessionConfig> apiProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    public AddressDaoFactory(Provider<SessionConfig> apiProvider, Provider<SharedPreferences> preferencesProvider) {
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        // Delegates to createDao, so the raw Factory contract still yields an AddressDao.
        return createDao();
    }

    public AddressDao createDao() {
        return new AddressDao(apiProvider.get(), preferencesProvider.get());
    }

    public static Factory<AddressDao> create(Provider<SessionConfig> apiProvider, Provider<SharedPreferences> preferencesProvider) {
        return new AddressDaoFactory(apiProvider, preferencesProvider);
    }

}
