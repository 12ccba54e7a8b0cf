/*
 * Supplies the ViewModelFactory by reading the class-to-provider map from creatorsProvider. Each
 * get() fetches that map and constructs a new ViewModelFactory around it.
 */
package com.brarozo.core.di.factory;

import android.arch.lifecycle.ViewModel;
import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ViewModelFactoryProvider implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelFactory get() {
    return provideViewModelFactory();
  }

  public static Factory<ViewModelFactory> create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new ViewModelFactoryProvider(creatorsProvider);
  }

  // The map is read once per call and handed to the constructor, and the new factory keeps that
  // map for all its lookups. No null check is applied here.
  public ViewModelFactory provideViewModelFactory() {
    return new ViewModelFactory(creatorsProvider.get());
  }
}
