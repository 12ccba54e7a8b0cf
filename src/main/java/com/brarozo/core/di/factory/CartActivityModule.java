/*
 * Declares the nested injector types for CartActivity: an AndroidInjector interface and an
 * abstract AndroidInjector.Builder subclass.
 */
package com.brarozo.core.di.factory;

import com.brarozo.cart.view.CartActivity;

import dagger.android.AndroidInjector;

public abstract class CartActivityModule {

  public interface Builder extends AndroidInjector<CartActivity> {
    abstract class AndroidInjectorBuilder extends AndroidInjector.Builder<CartActivity> {
    }
  }
}
