package com.crashlytics.android.core;

/**
 * Stand-in for the Crashlytics core kit, which no registry serves: keeps the disabled flag and
 * the user name and email it is given so a run can read them back; sends nothing.
 */
public class CrashlyticsCore {

    private final boolean disabled;
    private String userName;
    private String userEmail;

    /**
     * Private in this stub, so a core comes only from Builder; CrashlyticsCore itself also has a
     * public no-argument constructor.
     */
    private CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public static class Builder {

        private boolean disabled;

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
