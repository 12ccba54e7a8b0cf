package com.brarozo.core.di.factory;

import com.brarozo.login.session.PreferencesSessionStore;
import com.brarozo.login.session.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds SessionStore by passing a PreferencesSessionStore to DataModule. The field name loginModule
 * still holds an DataModule.
 */
public final class LoginRepositoryFactory implements Factory {
  private final DataModule loginModule;

  private final Provider<PreferencesSessionStore> loginDataSourceProvider;

  public LoginRepositoryFactory(DataModule loginModule,
      Provider<PreferencesSessionStore> loginDataSourceProvider) {
    this.loginModule = loginModule;
    this.loginDataSourceProvider = loginDataSourceProvider;
  }

  @Override
  public Object get() {
    // Raw Provider entry point; it shares the typed method's behaviour.
    return provideSessionStore();
  }

  /**
   * Calls DataModule.provideSessionStore with a freshly provided store. A null return throws
   * NullPointerException instead of being injected.
   */
  public SessionStore provideSessionStore() {
    return Preconditions.checkNotNull(loginModule.provideSessionStore(loginDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionStore> create(DataModule loginModule,
      Provider<PreferencesSessionStore> loginDataSourceProvider) {
    return new LoginRepositoryFactory(loginModule, loginDataSourceProvider);
  }
}
