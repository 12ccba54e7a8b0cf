/*
 * Supplies a BackgroundTaskExecutor straight from ActivityModule.provideBackgroundTaskExecutor,
 * with no other inputs.
 */
package com.brarozo.core.di.factory;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BackgroundTaskExecutorFactory implements Factory<BackgroundTaskExecutor> {
  private final ActivityModule module;

  public BackgroundTaskExecutorFactory(ActivityModule module) {
    this.module = module;
  }

  /**
   * Asks the module afresh on each call. A null return raises NullPointerException with the
   * message below instead of being handed on.
   */
  @Override
  public BackgroundTaskExecutor get() {
    return Preconditions.checkNotNull(
        module.provideBackgroundTaskExecutor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BackgroundTaskExecutor> create(ActivityModule module) {
    return new BackgroundTaskExecutorFactory(module);
  }
}
