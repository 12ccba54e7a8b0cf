package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Crashlytics SDK, which no registry serves: keeps the log lines and exceptions
 * it is given so a run can read them back; sends nothing. getInstance() is null until
 * Fabric.with has been given a Crashlytics.
 */
public class Crashlytics {

    private static final List<String> logs = new ArrayList<>();
    private static final List<Throwable> exceptions = new ArrayList<>();
    private static Crashlytics instance;

    public final CrashlyticsCore core;

    private Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    public static Crashlytics getInstance() {
        return instance;
    }

    public static void setInstance(Crashlytics crashlytics) {
        instance = crashlytics;
    }

    public static void log(String message) {
        logs.add(message);
    }

    public static void logException(Throwable throwable) {
        exceptions.add(throwable);
    }

    public static List<String> getLogs() {
        return logs;
    }

    public static List<Throwable> getExceptions() {
        return exceptions;
    }

    public static class Builder {

        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            // Without a call to core(), core stays null in this stub, unlike Crashlytics' Builder,
            // which makes a default CrashlyticsCore.
            return new Crashlytics(core);
        }
    }
}
