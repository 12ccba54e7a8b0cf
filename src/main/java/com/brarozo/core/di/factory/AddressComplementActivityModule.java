/*
 * Declares the nested injector types for AddressComplementActivity: an AndroidInjector interface
 * and, inside it, an abstract AndroidInjector.Builder subclass with no members of its own.
 */
package com.brarozo.core.di.factory;

import com.brarozo.address.view.AddressComplementActivity;

import dagger.android.AndroidInjector;

public abstract class AddressComplementActivityModule {

  public interface Builder extends AndroidInjector<AddressComplementActivity> {
    abstract class AndroidInjectorBuilder extends AndroidInjector.Builder<AddressComplementActivity> {
    }
  }
}
