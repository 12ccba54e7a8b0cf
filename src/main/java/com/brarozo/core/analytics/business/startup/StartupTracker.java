/*
 * Declares startup analytics: init completion, the GPS permission outcome and push token
 * registration.
 */
package com.brarozo.core.analytics.business.startup;

public interface StartupTracker {

    void trackInitCompleted();
    void trackGpsPermission(boolean allowed);

    void registerPushToken(String token);
}
