/*
 * Implements PushManager by delegating each call to the Pushwoosh SDK singleton. It keeps no state
 * of its own, so any two instances behave the same.
 */
package com.brarozo.order.repository;

import com.pushwoosh.Pushwoosh;

public final class PushwooshManager implements PushManager {
    @Override
    public void register() {
        Pushwoosh.getInstance().registerForPushNotifications();
    }

    @Override
    public void unregister() {
        Pushwoosh.getInstance().unregisterForPushNotifications();
    }

    @Override
    public String getPushToken() {
        return Pushwoosh.getInstance().getPushToken();
    }

    /**
     * Returns a new stateless wrapper on each call.
     */
    public static PushwooshManager create() {
        return new PushwooshManager();
    }
}
