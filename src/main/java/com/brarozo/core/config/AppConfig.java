/*
 * Reads app configuration from a Context. A private SharedPreferences file named "AppConfig" is
 * opened at construction. Each create() call builds a new instance with its own DebugConfigImpl.
 */
package com.brarozo.core.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.BraroZo.BraroZo.R;
import com.brarozo.debug.DebugConfigImpl;

import br.com.miretec.debug.DebugConfig;

/**
 * The API URL is the debug base-URL setting; the tracking id comes from string resources.
 */
public final class AppConfig implements ApiUrlProvider {

    private final SharedPreferences preferences;
    private final Resources resources;
    private final DebugConfig debugConfig;

    public static AppConfig create(final Context context) {
        return new AppConfig(context);
    }

    private AppConfig(final Context context) {
        preferences = context.getSharedPreferences("AppConfig", Context.MODE_PRIVATE);
        resources = context.getResources();
        debugConfig = new DebugConfigImpl(context);
    }

    public String getTrackingId() {
        return resources.getString(R.string.google_analytics_tracking_id);
    }

    @Override
    public String getApiUrl() {
        return debugConfig.getWebServiceBaseUrl();
    }
}
