/*
 * Declares the subcomponent whose Builder produces the AndroidInjector for LoginActivity.
 */
package com.brarozo.core.di.factory;

import com.brarozo.login.view.LoginActivity;
import dagger.android.AndroidInjector;

public abstract class LoginActivityModule {

    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

        abstract class Builder extends AndroidInjector.Builder<LoginActivity> { }
    }
}
