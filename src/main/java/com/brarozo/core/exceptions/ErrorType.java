/*
 * Categories that tag typed exceptions; GENERIC is the default when no specific field applies.
 */
package com.brarozo.core.exceptions;

public enum ErrorType {
    GENERIC,
    PASSWORD,
    EMAIL,
    PHONE,
    NAME,
    SOCIAL_NUMBER
}
