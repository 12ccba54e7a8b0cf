/*
 * Declares the AndroidInjector subcomponent for PaymentActivity, created through the nested
 * abstract Builder.
 */
package com.brarozo.core.di.factory;

import com.brarozo.payment.view.PaymentActivity;
import dagger.android.AndroidInjector;

public abstract class PaymentActivityModule {

    public interface PaymentActivitySubcomponent extends AndroidInjector<PaymentActivity> {

        abstract class Builder extends AndroidInjector.Builder<PaymentActivity> {
        }
    }

}
