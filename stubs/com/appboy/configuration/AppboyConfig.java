/*
 * build copies the Builder's four values into a new config that cannot change. Values never set
 * stay null or false, and later Builder changes do not reach configs already built.
 */
package com.appboy.configuration;

/**
 * Stand-in for the Appboy configuration, which no registry serves: holds the values its Builder
 * is given.
 */
public class AppboyConfig {

    private final String defaultNotificationChannelName;
    private final String defaultNotificationChannelDescription;
    private final boolean pushDeepLinkBackStackActivityEnabled;
    private final Class<?> pushDeepLinkBackStackActivityClass;

    private AppboyConfig(Builder builder) {
        defaultNotificationChannelName = builder.defaultNotificationChannelName;
        defaultNotificationChannelDescription = builder.defaultNotificationChannelDescription;
        pushDeepLinkBackStackActivityEnabled = builder.pushDeepLinkBackStackActivityEnabled;
        pushDeepLinkBackStackActivityClass = builder.pushDeepLinkBackStackActivityClass;
    }

    public String getDefaultNotificationChannelName() {
        return defaultNotificationChannelName;
    }

    public String getDefaultNotificationChannelDescription() {
        return defaultNotificationChannelDescription;
    }

    public boolean isPushDeepLinkBackStackActivityEnabled() {
        return pushDeepLinkBackStackActivityEnabled;
    }

    public Class<?> getPushDeepLinkBackStackActivityClass() {
        return pushDeepLinkBackStackActivityClass;
    }

    public static class Builder {

        private String defaultNotificationChannelName;
        private String defaultNotificationChannelDescription;
        private boolean pushDeepLinkBackStackActivityEnabled;
        private Class<?> pushDeepLinkBackStackActivityClass;

        public Builder setDefaultNotificationChannelName(String name) {
            defaultNotificationChannelName = name;
            return this;
        }

        public Builder setDefaultNotificationChannelDescription(String description) {
            defaultNotificationChannelDescription = description;
            return this;
        }

        public Builder setPushDeepLinkBackStackActivityEnabled(boolean enabled) {
            pushDeepLinkBackStackActivityEnabled = enabled;
            return this;
        }

        public Builder setPushDeepLinkBackStackActivityClass(Class<?> activityClass) {
            pushDeepLinkBackStackActivityClass = activityClass;
            return this;
        }

        public AppboyConfig build() {
            return new AppboyConfig(this);
        }
    }
}
