/*
 * Member injector that sets ImageUrlLoader's AppConfig field; this works because that field is
 * package-private.
 */
package com.brarozo.core.image;

import com.brarozo.splash.clock.AppConfig;

public final class ImageLoaderInjector {

    public static void injectConfig(ImageUrlLoader loader, AppConfig configProvider) {
        loader.configProvider = configProvider;
    }
}
