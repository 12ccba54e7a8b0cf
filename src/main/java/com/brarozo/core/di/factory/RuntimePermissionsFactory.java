/*
 * Supplies RuntimePermissions straight from ActivityModule.provideRuntimePermissions. The factory
 * has no provider inputs.
 */
package com.brarozo.core.di.factory;

import br.com.miretec.ifoodsdk.core.permissions.RuntimePermissions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RuntimePermissionsFactory implements Factory<RuntimePermissions> {
  private final ActivityModule module;

  public RuntimePermissionsFactory(ActivityModule module) {
    this.module = module;
  }

  /**
   * Asks the module on every call. A null result throws NullPointerException with the message
   * below.
   */
  @Override
  public RuntimePermissions get() {
    return Preconditions.checkNotNull(
        module.provideRuntimePermissions(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RuntimePermissions> create(ActivityModule module) {
    return new RuntimePermissionsFactory(module);
  }
}
