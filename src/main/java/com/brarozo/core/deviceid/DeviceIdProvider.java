/*
 * Abstracts where the device identifier comes from, so callers can swap sources.
 */
package com.brarozo.core.deviceid;

public interface DeviceIdProvider {

    String getDeviceId();
}
