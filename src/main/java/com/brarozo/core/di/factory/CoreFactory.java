/*
 * Builds an ApiUrlProvider each time a caller asks for one, with no instance held between calls.
 * The module and the application provider are fixed at construction, and create() is a static
 * shortcut to that constructor.
 */
package com.brarozo.core.di.factory;

import android.app.Application;
import com.brarozo.core.config.ApiUrlProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ApiUrlProvider by delegating to ConfigModule.provideAppConfig with the
 * Application from its provider.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class CoreFactory implements Factory<ApiUrlProvider> {
  private final ConfigModule module;

  private final Provider<Application> applicationProvider;

  public CoreFactory(ConfigModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApiUrlProvider get() {
    return provideCore();
  }

  public static Factory<ApiUrlProvider> create(ConfigModule module,
      Provider<Application> applicationProvider) {
    return new CoreFactory(module, applicationProvider);
  }

  // The Application is fetched only when this runs, not at construction time, and a null from
  // provideAppConfig ends in a NullPointerException with the given message.
  public ApiUrlProvider provideCore() {
    return Preconditions.checkNotNull(module.provideAppConfig(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
