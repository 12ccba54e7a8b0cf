/*
 * Declares the subcomponent and Builder that produce an AndroidInjector for RegisterActivity.
 */
package com.brarozo.core.di.factory;

import com.brarozo.login.view.RegisterActivity;
import dagger.android.AndroidInjector;

public abstract class RegisterActivityModule {

    public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {

        abstract class Builder extends AndroidInjector.Builder<RegisterActivity> { }
    }
}
