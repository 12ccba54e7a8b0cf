/*
 * Declares the subcomponent whose abstract Builder creates the AndroidInjector used to inject
 * EmailConfirmationActivity's members.
 */
package com.brarozo.core.di.factory;

import com.brarozo.login.view.EmailConfirmationActivity;
import dagger.android.AndroidInjector;

public abstract class EmailConfirmationActivityModule {

    public interface EmailConfirmationActivitySubcomponent extends AndroidInjector<EmailConfirmationActivity> {

        abstract class Builder extends AndroidInjector.Builder<EmailConfirmationActivity> { }
    }
}
