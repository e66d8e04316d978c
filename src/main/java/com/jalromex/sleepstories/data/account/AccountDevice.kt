package com.jalromex.sleepstories.data.account

import kn.p_2

/**
 * Timestamp fields stay 0 and text fields stay null until they are assigned.
 */
class AccountDevice {
    @p_2(name = "DeviceCreateDate")
    var deviceCreateTimestamp: Long = 0

    @p_2(name = "DeviceKey")
    var deviceKey: String? = null

    @p_2(name = "DeviceLastModifiedDate")
    var deviceLastModifiedTimestamp: Long = 0

    @p_2(name = "DeviceName")
    var deviceName: String? = null

    @p_2(name = "DeviceStatus")
    var deviceStatus: String? = null

    @p_2(name = "LastAuthenticatedDate")
    var lastAuthenticatedTimestamp: Long = 0

    @p_2(name = "LastIpUsed")
    var lastIpUsed: String? = null
}
