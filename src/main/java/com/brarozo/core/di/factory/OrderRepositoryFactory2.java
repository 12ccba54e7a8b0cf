/*
 * Adapts an OrderDataSourceImpl into the OrderDataSource binding. get() delegates to
 * provideOrderDataSource(), typed as Object because the raw Factory interface is implemented. The
 * static create method builds the same factory but returns it under the Factory<OrderDataSource>
 * type.
 */
package com.brarozo.core.di.factory;

import com.brarozo.order.repository.OrderDataSource;
import com.brarozo.order.repository.OrderDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds OrderDataSource by passing an OrderDataSourceImpl to DataModule.provideOrderDataSource. No
 * instance is kept, so scoping is left to the component.
 */
public final class OrderRepositoryFactory2 implements Factory {
  private final DataModule appModule;

  private final Provider<OrderDataSourceImpl> orderDataSourceProvider;

  public OrderRepositoryFactory2(DataModule appModule,
      Provider<OrderDataSourceImpl> orderDataSourceProvider) {
    this.appModule = appModule;
    this.orderDataSourceProvider = orderDataSourceProvider;
  }

  @Override
  public Object get() {
    return provideOrderDataSource();
  }

  public OrderDataSource provideOrderDataSource() {
    // One OrderDataSourceImpl is fetched per call and passed to the module; if the module returns
    // null, checkNotNull throws NullPointerException carrying the fixed message.
    return Preconditions.checkNotNull(appModule.provideOrderDataSource(orderDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderDataSource> create(DataModule appModule,
      Provider<OrderDataSourceImpl> orderDataSourceProvider) {
    return new OrderRepositoryFactory2(appModule, orderDataSourceProvider);
  }
}
