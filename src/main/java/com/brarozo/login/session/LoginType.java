/*
 * Names the three login methods. fromName maps an exact, case-sensitive constant name to its value
 * and returns null for null or unknown text instead of throwing as valueOf would.
 */
package com.brarozo.login.session;

public enum LoginType {
    EMAIL,
    FACEBOOK,
    PHONE;

    public static LoginType fromName(String key) {
        if (key == null) {
            return null;
        }

        for ( LoginType type : values()) {
            if (type.name().equals(key)) {
                return type;
            }
        }

        return null;
    }
}
