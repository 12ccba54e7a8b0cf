/*
 * Declares the AndroidInjector subcomponent for CreditCardManagerActivity; the nested Builder is
 * the entry point for creating an injector for that activity.
 */
package com.brarozo.core.di.factory;

import com.brarozo.payment.view.CreditCardManagerActivity;
import dagger.android.AndroidInjector;

public abstract class CreditCardManagerActivityModule {

    public interface CreditCardManagerActivitySubcomponent
            extends AndroidInjector<CreditCardManagerActivity> {

        abstract class Builder extends AndroidInjector.Builder<CreditCardManagerActivity> {
        }
    }
}
