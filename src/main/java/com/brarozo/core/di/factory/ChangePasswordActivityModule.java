/*
 * Declares the subcomponent for ChangePasswordActivity; its nested abstract Builder produces the
 * AndroidInjector that fills that activity's injected members.
 */
package com.brarozo.core.di.factory;

import com.brarozo.account.view.ChangePasswordActivity;
import dagger.android.AndroidInjector;

public abstract class ChangePasswordActivityModule {

    public interface ChangePasswordActivitySubcomponent extends AndroidInjector<ChangePasswordActivity> {

        abstract class Builder extends AndroidInjector.Builder<ChangePasswordActivity> { }
    }
}
