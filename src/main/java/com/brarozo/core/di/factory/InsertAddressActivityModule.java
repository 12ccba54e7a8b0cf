/*
 * Declares the injector subcomponent for InsertAddressActivity; its abstract Builder extends
 * AndroidInjector.Builder for that activity type.
 */
package com.brarozo.core.di.factory;

import com.brarozo.address.view.InsertAddressActivity;
import dagger.android.AndroidInjector;

public abstract class InsertAddressActivityModule {

    public interface InsertAddressActivitySubcomponent extends AndroidInjector<InsertAddressActivity> {

        abstract class Builder extends AndroidInjector.Builder<InsertAddressActivity> {
        }
    }
}
