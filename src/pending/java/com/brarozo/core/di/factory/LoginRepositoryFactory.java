package com.brarozo.core.di.factory;

import com.brarozo.login.session.PreferencesSessionStore;
import com.brarozo.login.session.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds SessionStore by passing a PreferencesSessionStore to AppModule. The field name loginModule
 * still holds an AppModule.
 */
public final class LoginRepositoryFactory implements Factory {
  private final AppModule loginModule;

  private final Provider<PreferencesSessionStore> loginDataSourceProvider;

  public LoginRepositoryFactory(AppModule loginModule,
      Provider<PreferencesSessionStore> loginDataSourceProvider) {
    this.loginModule = loginModule;
    this.loginDataSourceProvider = loginDataSourceProvider;
  }

  @Override
  public Object get() {
    // Raw Provider entry point; it shares the typed method's behaviour.
    return provideLoginRepository();
  }

  /**
   * Calls AppModule.provideLoginRepository with a freshly provided store. A null return throws
   * NullPointerException instead of being injected.
   */
  public SessionStore provideLoginRepository() {
    return Preconditions.checkNotNull(loginModule.provideLoginRepository(loginDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionStore> create(AppModule loginModule,
      Provider<PreferencesSessionStore> loginDataSourceProvider) {
    return new LoginRepositoryFactory(loginModule, loginDataSourceProvider);
  }
}
