/*
 * Produces the Navigator binding from a DefaultNavigator. get() delegates to provideViewHelper(),
 * which resolves the DefaultNavigator provider and calls NavigationModule.provideNavigation. The
 * static create method returns an equivalent factory typed as Factory<Navigator>.
 */
package com.brarozo.core.di.factory;

import com.brarozo.core.view.DefaultNavigator;
import com.brarozo.core.view.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds Navigator by passing a DefaultNavigator to NavigationModule.provideNavigation. No instance is
 * kept between calls.
 */
public final class ViewHelperFactory implements Factory {
  private final NavigationModule viewModule;

  private final Provider<DefaultNavigator> viewDataSourceProvider;

  public ViewHelperFactory(NavigationModule viewModule, Provider<DefaultNavigator> viewDataSourceProvider) {
    this.viewModule = viewModule;
    this.viewDataSourceProvider = viewDataSourceProvider;
  }

  @Override
  public Object get() {
    return provideViewHelper();
  }

  public Navigator provideViewHelper() {
    // The DefaultNavigator is resolved on each call before the module runs; a null Navigator makes
    // checkNotNull throw NullPointerException carrying the fixed message.
    return Preconditions.checkNotNull(viewModule.provideNavigation(viewDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Navigator> create(NavigationModule viewModule,
      Provider<DefaultNavigator> viewDataSourceProvider) {
    return new ViewHelperFactory(viewModule, viewDataSourceProvider);
  }
}
