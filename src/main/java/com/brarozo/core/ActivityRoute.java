/*
 * Immutable pairing of an activity class with a flag that says whether reaching it needs a
 * logged-in user; both values are fixed at construction and are only read back afterwards.
 */
package com.brarozo.core;

import br.com.miretec.ifoodsdk.core.view.BaseActivity;

public final class ActivityRoute {

    private final boolean loginRequired;

    private final Class<? extends BaseActivity> activityClass;

    public ActivityRoute(boolean loginRequired, Class<? extends BaseActivity> activityClass) {
        this.loginRequired = loginRequired;
        this.activityClass = activityClass;
    }

    public boolean getLoginRequired() {
        return loginRequired;
    }

    public Class<? extends BaseActivity> getActivityClass() {
        return activityClass;
    }

}
