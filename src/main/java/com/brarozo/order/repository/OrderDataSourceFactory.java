/*
 * Dagger factory that builds a new OrderDataSourceImpl on each get() from the provided
 * SessionConfig.
 */
package com.brarozo.order.repository;

import com.brarozo.core.session.SessionConfig;

import dagger.internal.Factory;

public final class OrderDataSourceFactory implements Factory {
    private final javax.inject.Provider<SessionConfig> provider;

    public OrderDataSourceFactory(javax.inject.Provider<SessionConfig> provider) {
        this.provider = provider;
    }

    /**
     * Each call creates a separate instance, so the current order stored in one impl is not shared
     * with another.
     */
    public OrderDataSourceImpl createInstance() {
        return new OrderDataSourceImpl(provider.get());
    }

    public static Factory<OrderDataSourceImpl> create(javax.inject.Provider<SessionConfig> provider) {
        return new OrderDataSourceFactory(provider);
    }

    @Override
    public Object get() {
        return createInstance();
    }
}
