package com.brarozo.testing;

import android.Manifest;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.brarozo.CustomApplication;
import com.brarozo.debug.DebugConfigImpl;
import com.brarozo.stubs.backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.IOException;

/**
 * The app as Robolectric hosts it for the start: CustomApplication, with the debug base-URL
 * setting pointed at the backend stand-in before it starts, as a developer sets it in the drawer.
 */
public class StartApplication extends CustomApplication {

    /**
     * Static, so it is started once and reused by every StartApplication loaded by the same class
     * loader; nothing in this class ever stops it.
     */
    private static BackendServer backend;

    public static BackendServer backend() {
        if (backend == null) {
            try {
                backend = BackendServer.start();
            } catch (IOException e) {
                // The callers, onCreate among them, cannot throw IOException, so a failed start
                // surfaces unchecked.
                throw new IllegalStateException(e);
            }
        }
        return backend;
    }

    /**
     * Grants the install-time permissions and installs the manifest's content providers first, as
     * Android does before the application's onCreate; the Facebook and Firebase SDKs initialise
     * themselves in theirs.
     */
    @Override
    public void onCreate() {
        Shadows.shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_WIFI_STATE);
        try {
            for (ProviderInfo provider : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                // Each provider is created under the authority the manifest gives it. A listed
                // class that is not a ContentProvider throws ClassCastException from asSubclass.
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        new DebugConfigImpl(this).setWebServiceBaseUrl(backend().baseUrl());
        super.onCreate();
    }
}
