/*
 * Produces a ContentListApi for injection by passing a freshly requested ListsDataSource to the
 * module. get and provideContentListApi both end in the same checked module call.
 */
package com.brarozo.core.di.factory;

import com.brarozo.lists.data.ContentListApi;
import com.brarozo.lists.data.ListsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds ContentListApi, which DataModule builds from a ListsDataSource. This factory memoises
 * nothing.
 */
public final class ContentListApiFactory implements Factory {
  private final DataModule appModule;

  /**
   * Asked once per request, before the module runs, so its own scoping decides whether the data
   * source is shared.
   */
  private final Provider<ListsDataSource> listsDataSourceProvider;

  public ContentListApiFactory(DataModule appModule,
      Provider<ListsDataSource> listsDataSourceProvider) {
    this.appModule = appModule;
    this.listsDataSourceProvider = listsDataSourceProvider;
  }

  @Override
  public Object get() {
    // Delegates so that both access paths share the non-null rule.
    return provideContentListApi();
  }

  /**
   * Fetches the data source before calling the module, on every call. A null result raises
   * NullPointerException with the fixed message.
   */
  public ContentListApi provideContentListApi() {
    return Preconditions.checkNotNull(appModule.provideContentListApi(listsDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the constructor; the returned Factory is typed even though the class implements the
   * raw interface.
   */
  public static Factory<ContentListApi> create(DataModule appModule,
      Provider<ListsDataSource> listsDataSourceProvider) {
    return new ContentListApiFactory(appModule, listsDataSourceProvider);
  }
}
