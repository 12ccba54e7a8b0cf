/*
 * Classifies a browser string into a platform name.
 */
package com.miretec.webservice.model.order;

public enum Platform {
    ANDROID,
    IOS,
    WINDOWS_PHONE,
    DESKTOP,
    OTHER,
    CALL_CENTER;

    /**
     * Uses case-insensitive substring tests in this order: iOS devices, then Android, then Windows
     * with Phone or Mobile. Anything else, null included, gives DESKTOP, so OTHER and CALL_CENTER
     * are never returned, and a string holding both Windows Phone and Android gives ANDROID.
     */
    public static String getPlatform(String browser) {
        String platform;

        if (browser != null && (browser.toUpperCase().contains("IPHONE")
                || browser.toUpperCase().contains("IPAD")
                || browser.toUpperCase().contains("IPOD")
                || browser.toUpperCase().contains("IOS"))) {
            platform = IOS.name();

        } else if (browser != null && browser.toUpperCase().contains("ANDROID")) {
            platform = ANDROID.name();

        } else if (browser != null && browser.toUpperCase().contains("WINDOWS") 
                && (browser.toUpperCase().contains("PHONE") || browser.toUpperCase().contains("MOBILE"))) {
            platform = WINDOWS_PHONE.name();

        } else {
            platform = DESKTOP.name();
        }

        return platform;
    }
}
