/*
 * Dagger factory that assembles a PermissionRationaleStore from a CoreStore provider and a
 * RuntimePermissions provider. Sharing the package lets it reach the store's package-private
 * constructor.
 */
package com.brarozo.core.permissions;

import br.com.miretec.ifoodsdk.core.permissions.RuntimePermissions;

import com.brarozo.core.storage.CoreStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionRationaleStoreFactory implements Factory<PermissionRationaleStore> {
  private final Provider<CoreStore> locationStoreProvider;

  private final Provider<RuntimePermissions> runtimePermissionsProvider;

  public PermissionRationaleStoreFactory(
      Provider<CoreStore> locationStoreProvider,
      Provider<RuntimePermissions> runtimePermissionsProvider) {
    this.locationStoreProvider = locationStoreProvider;
    this.runtimePermissionsProvider = runtimePermissionsProvider;
  }

  @Override
  public PermissionRationaleStore get() {
    return createStore();
  }

  /**
   * Static creation hook; it captures both providers without calling them, so nothing is resolved
   * until get runs.
   */
  public static Factory<PermissionRationaleStore> create(
      Provider<CoreStore> locationStoreProvider,
      Provider<RuntimePermissions> runtimePermissionsProvider) {
    return new PermissionRationaleStoreFactory(locationStoreProvider, runtimePermissionsProvider);
  }

  /**
   * Queries both providers on every call, so each new store receives whatever instances their
   * scopes yield. get delegates here.
   */
  public PermissionRationaleStore createStore() {
    return new PermissionRationaleStore(locationStoreProvider.get(), runtimePermissionsProvider.get());
  }
}
