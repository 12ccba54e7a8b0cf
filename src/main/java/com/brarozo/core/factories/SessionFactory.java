/*
 * Dagger factory that wraps a TrackingDao from its provider in a new DefaultTrackingRepository.
 */
package com.brarozo.core.factories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionFactory implements Factory<DefaultTrackingRepository> {
  private final Provider<TrackingDao> providerProvider;

  public SessionFactory(Provider<TrackingDao> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public DefaultTrackingRepository get() {
    return createSession();
  }

  public static Factory<DefaultTrackingRepository> create(Provider<TrackingDao> providerProvider) {
    return new SessionFactory(providerProvider);
  }

  /**
   * Builds a fresh repository on each call. get routes here, and create is the static way to
   * obtain the factory.
   */
  public DefaultTrackingRepository createSession() {
    return new DefaultTrackingRepository(providerProvider.get());
  }
}
