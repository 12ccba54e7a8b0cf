/*
 * Declares the AndroidInjector subcomponent for MyAccountActivity along with the abstract Builder
 * that creates it.
 */
package com.brarozo.core.di.factory;

import com.brarozo.account.view.MyAccountActivity;
import dagger.android.AndroidInjector;

public abstract class MyAccountActivityModule {

    public interface MyAccountActivitySubcomponent extends AndroidInjector<MyAccountActivity> {

        abstract class Builder extends AndroidInjector.Builder<MyAccountActivity> { }
    }
}
