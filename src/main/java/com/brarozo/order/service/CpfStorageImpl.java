/*
 * Implements CpfStorage on top of the PushManager returned by AnalyticsHolder.getOrderTracker().
 * Turning remembering on calls register and turning it off calls unregister. A CPF counts as
 * present when getPushToken returns non-blank text.
 */
package com.brarozo.order.service;

import com.brarozo.core.providers.AnalyticsHolder;
import com.brarozo.order.repository.PushManager;

public final class CpfStorageImpl implements CpfStorage {

    private final PushManager orderStore;

    public static CpfStorageImpl create() {
        return new CpfStorageImpl(AnalyticsHolder.getOrderTracker());
    }

    private CpfStorageImpl(PushManager orderStore) {
        this.orderStore = orderStore;
    }

    @Override
    public void setRememberCpf(boolean remember) {
        if(remember) {
            orderStore.register();
        } else {
            orderStore.unregister();
        }
    }

    @Override
    public boolean hasCpf() {
        String cpf = orderStore.getPushToken();
        // A null, empty or whitespace-only value such as "  " counts as absent, because trim
        // leaves an empty string.
        return cpf != null && !cpf.trim().isEmpty();
    }
}
