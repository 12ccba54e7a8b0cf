/*
 * Supplies an OrderService. Each get passes an OrderServiceImpl from sourceProvider to
 * UseCaseModule.provideOrderUseCases.
 */
package com.brarozo.core.di.factory;

import javax.inject.Provider;

import com.brarozo.order.service.OrderService;
import com.brarozo.order.service.OrderServiceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderRepositoryFactory implements Factory<OrderService> {
  private final UseCaseModule module;

  private final Provider<OrderServiceImpl> sourceProvider;

  public OrderRepositoryFactory(
      UseCaseModule module, Provider<OrderServiceImpl> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  /**
   * If the module returns null, checkNotNull throws NullPointerException with the message below,
   * so this path never yields a null OrderService.
   */
  @Override
  public OrderService get() {
    return Preconditions.checkNotNull(
        module.provideOrderUseCases(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, exposing only the Factory type.
   */
  public static Factory<OrderService> create(
      UseCaseModule module, Provider<OrderServiceImpl> sourceProvider) {
    return new OrderRepositoryFactory(module, sourceProvider);
  }
}
