package com.brarozo.core.di.factory;

import com.brarozo.home.di.HomeFeed;
import com.brarozo.home.di.HomeFeedImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger binding that builds a HomeFeed through UseCaseModule from a HomeFeedImpl. It holds no cached
 * instance, so scoping is left to the component.
 */
public final class HomeServiceFactory implements Factory {
  private final UseCaseModule homeModule;

  private final Provider<HomeFeedImpl> repositoryProvider;

  public HomeServiceFactory(UseCaseModule homeModule, Provider<HomeFeedImpl> repositoryProvider) {
    this.homeModule = homeModule;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    // Untyped entry point for the component. It delegates so that both paths share the null check.
    return provideHomeFeed();
  }

  /**
   * Pulls a fresh dependency from the provider on each call. A null result from the module throws
   * NullPointerException.
   */
  public HomeFeed provideHomeFeed() {
    return Preconditions.checkNotNull(homeModule.provideHomeFeed(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeFeed> create(UseCaseModule homeModule,
      Provider<HomeFeedImpl> repositoryProvider) {
    return new HomeServiceFactory(homeModule, repositoryProvider);
  }
}
