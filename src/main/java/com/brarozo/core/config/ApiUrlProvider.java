/*
 * Supplies the base URL used for web-service calls.
 */
package com.brarozo.core.config;

public interface ApiUrlProvider {
    String getApiUrl();
}
