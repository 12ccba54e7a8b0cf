/*
 * Contract for reporting the user's answer to the location-access prompt.
 */
package com.brarozo.core.analytics.business.locationpermission;

public interface LocationPermissionListener {

    void trackShare();

    void trackLater();

}
