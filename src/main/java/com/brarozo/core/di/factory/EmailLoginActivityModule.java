/*
 * Declares the AndroidInjector subcomponent for EmailLoginActivity, with a nested Builder for
 * creating that injector.
 */
package com.brarozo.core.di.factory;

import com.brarozo.login.view.EmailLoginActivity;
import dagger.android.AndroidInjector;

public abstract class EmailLoginActivityModule {

    public interface EmailLoginActivitySubcomponent extends AndroidInjector<EmailLoginActivity> {

        abstract class Builder extends AndroidInjector.Builder<EmailLoginActivity> { }
    }
}
