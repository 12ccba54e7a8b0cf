/*
 * Declares the subcomponent through which CreditCardInsertActivity receives its dependencies,
 * built via the nested AndroidInjector.Builder subclass.
 */
package com.brarozo.core.di.factory;

import com.brarozo.payment.view.CreditCardInsertActivity;
import dagger.android.AndroidInjector;

public abstract class CreditCardInsertActivityModule {

    public interface CreditCardInsertActivitySubcomponent extends AndroidInjector<CreditCardInsertActivity> {

        abstract class Builder extends AndroidInjector.Builder<CreditCardInsertActivity> { }
    }
}
