/*
 * Holds one device entry read by Moshi, with each field bound by its @Json name to a capitalised
 * JSON key and exposed through read-only getters.
 */
package com.jalromex.sleepstories.data.account;

import com.squareup.moshi.Json;

public class ProfileDevice {
    /**
     * Fields keep their Java defaults when the input has no matching key, so the three timestamps
     * read 0 and the strings read null.
     */
    @Json(name = "DeviceCreateDate")
    long deviceCreateTimestamp;
    @Json(name = "DeviceKey")
    String deviceKey;
    @Json(name = "DeviceLastModifiedDate")
    long deviceLastModifiedTimestamp;
    @Json(name = "DeviceName")
    String deviceName;
    @Json(name = "DeviceStatus")
    String deviceStatus;
    @Json(name = "LastAuthenticatedDate")
    long lastAuthenticatedTimestamp;
    @Json(name = "LastIpUsed")
    String lastIpUsed;

    public long getDeviceCreateTimestamp() {
        return deviceCreateTimestamp;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public long getDeviceLastModifiedTimestamp() {
        return deviceLastModifiedTimestamp;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public long getLastAuthenticatedTimestamp() {
        return lastAuthenticatedTimestamp;
    }

    public String getLastIpUsed() {
        return lastIpUsed;
    }
}
