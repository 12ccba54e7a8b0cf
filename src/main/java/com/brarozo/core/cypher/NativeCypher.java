/*
 * Reads an access key and a secret key from the native cypher library and caches them in static
 * fields that all instances share. Each getter runs initialize the first time it is used.
 */
package com.brarozo.core.cypher;

public class NativeCypher {
    private static String accessKey;
    private static String secretKey;
    private static boolean initialized;

    // Reads both keys from the native library and caches them.
    public static void initialize() {
        NativeCypher helper = new NativeCypher();
        accessKey = helper.getNativeAccessKey();
        secretKey = helper.getNativeSecretKey();
        initialized = true;
    }

    public String getAccessKey() {
        if (!initialized) {
            NativeCypher.initialize();
        }
        return accessKey;
    }

    public String getSecretKey() {
        if (!initialized) {
            NativeCypher.initialize();
        }
        return secretKey;
    }

    private synchronized native String getNativeAccessKey();
    private synchronized native String getNativeSecretKey();

    static {
        // Runs when the class is initialized, so the library is loaded before any native method
        // can be called.
        System.loadLibrary("cypher");
    }

}
