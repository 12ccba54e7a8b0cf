/*
 * Dagger factory that builds a new DetailedContentLoader from the content list API provider on
 * each get or create call. It sits in the loader's package because the loader's constructor is
 * package-private.
 */
package com.brarozo.lists.loader;

import com.brarozo.lists.data.ContentListApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailedContentLoaderFactory
        implements Factory<DetailedContentLoader> {
    private final Provider<ContentListApi> dataSourceProvider;

    @Override
    public DetailedContentLoader get() {
        return create();
    }

    public DetailedContentLoaderFactory(Provider<ContentListApi> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public DetailedContentLoader create() {
        return new DetailedContentLoader(this.dataSourceProvider.get());
    }

    public static Factory<DetailedContentLoader> newFactory(Provider<ContentListApi> dataSourceProvider) {
        return new DetailedContentLoaderFactory(dataSourceProvider);
    }
}
