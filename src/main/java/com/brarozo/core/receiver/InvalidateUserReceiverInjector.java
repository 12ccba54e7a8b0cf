/*
 * Plain setters, one per field of InvalidateUserReceiver, that let wiring code fill the receiver.
 * They reach the fields only because both classes share a package.
 */
package com.brarozo.core.receiver;

import com.brarozo.address.repository.AddressRepository;
import com.brarozo.core.view.Navigator;
import com.brarozo.login.facebook.AccountUseCases;

/**
 * Static setters for the package-private fields of InvalidateUserReceiver.
 */
public final class InvalidateUserReceiverInjector {

    /**
     * Assigns without checking, so a null argument or a second call simply replaces the field.
     */
    public static void injectAccountUseCases(InvalidateUserReceiver instance, AccountUseCases accountUseCases) {
        instance.accountUseCases = accountUseCases;
    }

    public static void injectAddressUseCases(InvalidateUserReceiver instance, AddressRepository addressUseCases) {
        instance.addressUseCases = addressUseCases;
    }

    public static void injectNavigator(InvalidateUserReceiver instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
