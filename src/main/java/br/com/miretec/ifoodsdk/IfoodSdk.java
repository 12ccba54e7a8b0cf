/*
 * Static holder that init fills: it stores the modules for later reads through
 * getDebugConfigModules and starts the debug configuration on the given application.
 */
package br.com.miretec.ifoodsdk;

import android.app.Application;

import br.com.miretec.ifoodsdk.debugconfig.DebugConfigModule;
import br.com.miretec.ifoodsdk.debugconfig.OmniDebugConfig;

/**
 * SDK entry point: keeps the debug modules and starts the debug dialog that shows them.
 */
public final class IfoodSdk {

    private static DebugConfigModule[] debugConfigModules;

    private IfoodSdk() {
    }

    /**
     * For debug builds only: a shake over any activity then opens the debug dialog with these
     * modules.
     */
    public static void init(Application application, DebugConfigModule... modules) {
        debugConfigModules = modules;
        OmniDebugConfig.INSTANCE.init(application);
    }

    /**
     * Null until init runs; an init call with no modules stores an empty array.
     */
    public static DebugConfigModule[] getDebugConfigModules() {
        return debugConfigModules;
    }
}
