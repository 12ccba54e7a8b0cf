/*
 * One lazily made, synchronized instance serves the whole process, whatever context is passed.
 * configure keeps only its config, in a static field that getConfig reads back.
 */
package com.appboy;

import android.content.Context;

import com.appboy.configuration.AppboyConfig;
import com.appboy.models.outgoing.AppboyProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Appboy (Braze) SDK, which no registry serves: keeps the configuration, push
 * token, custom events and users it is given so a run can read them back; sends nothing.
 */
public class Appboy {

    private static Appboy instance;
    private static AppboyConfig config;

    private final Map<String, AppboyUser> users = new HashMap<>();
    private final List<CustomEvent> customEvents = new ArrayList<>();
    private AppboyUser currentUser = new AppboyUser(null);
    private String pushToken;

    private Appboy() {
    }

    public static void configure(Context context, AppboyConfig appboyConfig) {
        config = appboyConfig;
    }

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy();
        }
        return instance;
    }

    public void registerAppboyPushMessages(String token) {
        pushToken = token;
    }

    public void logCustomEvent(String name, AppboyProperties properties) {
        customEvents.add(new CustomEvent(name, properties));
    }

    /**
     * Makes the user with this id current, keeping the attributes it was given before.
     */
    public void changeUser(String userId) {
        AppboyUser user = users.get(userId);
        if (user == null) {
            user = new AppboyUser(userId);
            users.put(userId, user);
        }
        currentUser = user;
    }

    public AppboyUser getCurrentUser() {
        return currentUser;
    }

    public static AppboyConfig getConfig() {
        return config;
    }

    public String getPushToken() {
        return pushToken;
    }

    public List<CustomEvent> getCustomEvents() {
        return customEvents;
    }

    public static class CustomEvent {

        private final String name;
        private final AppboyProperties properties;

        CustomEvent(String name, AppboyProperties properties) {
            this.name = name;
            this.properties = properties;
        }

        public String getName() {
            return name;
        }

        public AppboyProperties getProperties() {
            return properties;
        }
    }
}
