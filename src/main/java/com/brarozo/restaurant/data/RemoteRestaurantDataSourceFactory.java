/*
 * Dagger factory that builds a new RemoteRestaurantDataSource on each get(), taking the
 * SessionConfig from its provider at that moment. Nothing is cached, so every call returns a
 * separate data source; create() is the static way to obtain one.
 */
package com.brarozo.restaurant.data;

import com.brarozo.core.session.SessionConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteRestaurantDataSourceFactory implements Factory<RemoteRestaurantDataSource> {
  private final Provider<SessionConfig> apiProvider;

  public RemoteRestaurantDataSourceFactory(Provider<SessionConfig> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteRestaurantDataSource get() {
    return newInstance();
  }

  public RemoteRestaurantDataSource newInstance() {
    return new RemoteRestaurantDataSource(apiProvider.get());
  }

  public static Factory<RemoteRestaurantDataSource> create(Provider<SessionConfig> apiProvider) {
    return new RemoteRestaurantDataSourceFactory(apiProvider);
  }
}
