package com.jalromex.sleepstories.data.account;

import hi.g_2;

/**
 * Fields have getters only; any value not filled stays 0 or null, so callers must handle both.
 */
public class ProfileDevice {
    @g_2(name = "DeviceCreateDate")
    long deviceCreateTimestamp;
    @g_2(name = "DeviceKey")
    String deviceKey;
    @g_2(name = "DeviceLastModifiedDate")
    long deviceLastModifiedTimestamp;
    @g_2(name = "DeviceName")
    String deviceName;
    @g_2(name = "DeviceStatus")
    String deviceStatus;
    @g_2(name = "LastAuthenticatedDate")
    long lastAuthenticatedTimestamp;
    @g_2(name = "LastIpUsed")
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
