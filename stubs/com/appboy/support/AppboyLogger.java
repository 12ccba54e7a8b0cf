/*
 * The stored level affects nothing.
 */
package com.appboy.support;

/**
 * Stand-in for the Appboy logger, which no registry serves: keeps the log level it is given.
 */
public class AppboyLogger {

    private static int logLevel;

    private AppboyLogger() {
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static int getLogLevel() {
        return logLevel;
    }
}
