/*
 * Supplies the device identifier by reading ANDROID_ID from the system's secure settings through a
 * content resolver.
 */
package com.brarozo.core.deviceid;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

public class SettingsDeviceIdProvider implements DeviceIdProvider {

    private final ContentResolver resolver;

    /**
     * Convenience factory that takes the resolver from the given context, so callers need not
     * fetch it themselves.
     */
    public static SettingsDeviceIdProvider from(Context context) {
        return new SettingsDeviceIdProvider(context.getContentResolver());
    }

    public SettingsDeviceIdProvider(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public String getDeviceId() {
        return Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);
    }
}
