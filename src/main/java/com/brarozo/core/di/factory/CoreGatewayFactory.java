/*
 * Supplies a RationaleStore by handing a PermissionRationaleStore from sourceProvider to
 * ActivityModule.provideAppPermissionUseCases.
 */
package com.brarozo.core.di.factory;

import javax.inject.Provider;

import com.brarozo.core.permissions.PermissionRationaleStore;
import com.brarozo.core.permissions.RationaleStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreGatewayFactory implements Factory<RationaleStore> {
  /**
   * An ActivityModule rather than a UseCaseModule, so this binding comes from whichever
   * ActivityModule instance was passed in.
   */
  private final ActivityModule module;

  private final Provider<PermissionRationaleStore> sourceProvider;

  public CoreGatewayFactory(
      ActivityModule module, Provider<PermissionRationaleStore> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  /**
   * Runs the provider, then the module, on every call. A null module result raises
   * NullPointerException with the message below.
   */
  @Override
  public RationaleStore get() {
    return Preconditions.checkNotNull(
        module.provideAppPermissionUseCases(this.sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RationaleStore> create(
      ActivityModule module, Provider<PermissionRationaleStore> sourceProvider) {
    return new CoreGatewayFactory(module, sourceProvider);
  }
}
