/*
 * Runs two steps in order on each broadcast: logout through AccountUseCases, then a conditional
 * restart through Navigator using the current address from AddressRepository.
 */
package com.brarozo.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brarozo.address.data.Address;
import com.brarozo.address.repository.AddressRepository;
import com.brarozo.core.view.Navigator;
import com.brarozo.login.facebook.AccountUseCases;

/**
 * Handles "com.brarozo.action.INVALIDATE_USER", sent when the server no longer accepts the user's
 * session: logs the user out and brings back the home screen of the current address, in a fresh
 * task. The fields are set through InvalidateUserReceiverInjector before the first broadcast.
 */
public final class InvalidateUserReceiver extends BroadcastReceiver {

    /**
     * These fields are package-private and null until InvalidateUserReceiverInjector sets them.
     * onReceive dereferences them without a check, so an unset field throws NullPointerException.
     */
    AccountUseCases accountUseCases;
    AddressRepository addressUseCases;
    Navigator navigator;

    @Override
    public void onReceive(Context context, Intent intent) {
        accountUseCases.logout();
        // Home needs an address, so without one the user stays on the current screen, logged out.
        final Address address = addressUseCases.getCurrentAddress();
        if (address != null) {
            // Android requires NEW_TASK to start an activity from a receiver's non-activity
            // context. CLEAR_TASK takes effect only alongside it.
            navigator.start(context, address, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
    }
}
