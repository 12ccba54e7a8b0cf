/*
 * Adapts a CoreClient into the CoreRepository binding. get() forwards to provideCoreRepository(),
 * which resolves the client and calls the module. The static create method returns an equivalent
 * factory typed as Factory<CoreRepository>.
 */
package com.brarozo.core.di.factory;

import com.brarozo.core.storage.CoreClient;
import com.brarozo.core.storage.CoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binding for CoreRepository, produced by CoreUseCaseModule from a CoreClient. This factory keeps no
 * instance between calls.
 */
public final class CoreRepositoryFactory implements Factory {
  private final CoreUseCaseModule coreModule;

  private final Provider<CoreClient> coreClientProvider;

  public CoreRepositoryFactory(CoreUseCaseModule coreModule, Provider<CoreClient> coreClientProvider) {
    this.coreModule = coreModule;
    this.coreClientProvider = coreClientProvider;
  }

  @Override
  public Object get() {
    return provideCoreRepository();
  }

  public CoreRepository provideCoreRepository() {
    // The client is resolved before the module runs; if provideCoreRepository returns null,
    // checkNotNull throws NullPointerException with the fixed message instead of handing null on.
    return Preconditions.checkNotNull(coreModule.provideCoreRepository(coreClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CoreRepository> create(CoreUseCaseModule coreModule,
      Provider<CoreClient> coreClientProvider) {
    return new CoreRepositoryFactory(coreModule, coreClientProvider);
  }
}
