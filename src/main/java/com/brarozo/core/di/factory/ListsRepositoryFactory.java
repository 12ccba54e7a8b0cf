/*
 * Supplies a ContentListLoader. Each get passes a DetailedContentLoader from sourceProvider to
 * UseCaseModule.provideContentListsUseCases.
 */
package com.brarozo.core.di.factory;

import javax.inject.Provider;

import com.brarozo.lists.loader.ContentListLoader;
import com.brarozo.lists.loader.DetailedContentLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListsRepositoryFactory implements Factory<ContentListLoader> {
  private final UseCaseModule module;

  /**
   * Read on every get. The factory holds only this provider, never a loader.
   */
  private final Provider<DetailedContentLoader> sourceProvider;

  public ListsRepositoryFactory(
      UseCaseModule module, Provider<DetailedContentLoader> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  /**
   * The module's return value goes through Preconditions.checkNotNull, which throws
   * NullPointerException with the message below on null.
   */
  @Override
  public ContentListLoader get() {
    return Preconditions.checkNotNull(
        module.provideContentListsUseCases(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContentListLoader> create(
      UseCaseModule module, Provider<DetailedContentLoader> sourceProvider) {
    return new ListsRepositoryFactory(module, sourceProvider);
  }
}
