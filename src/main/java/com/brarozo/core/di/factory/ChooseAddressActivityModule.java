/*
 * Holds the injector subcomponent for ChooseAddressActivity, whose abstract Builder extends
 * AndroidInjector.Builder so an injector can be built for that activity.
 */
package com.brarozo.core.di.factory;

import com.brarozo.address.view.ChooseAddressActivity;
import dagger.android.AndroidInjector;

public abstract class ChooseAddressActivityModule {

    public interface ChooseAddressActivitySubcomponent extends AndroidInjector<ChooseAddressActivity> {

        abstract class Builder extends AndroidInjector.Builder<ChooseAddressActivity> {
        }
    }
}
