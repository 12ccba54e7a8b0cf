/*
 * Abstraction for push registration, unregistration and reading the device push token.
 */
package com.brarozo.order.repository;

public interface PushManager {
    void register();

    void unregister();

    String getPushToken();
}
