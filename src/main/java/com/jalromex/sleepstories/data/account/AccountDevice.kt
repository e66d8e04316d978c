/*
 * Holds one account device record parsed by Moshi, mapping the JSON's capitalized keys onto
 * properties; the three date keys arrive as Long timestamps, which stay 0 when not set.
 */
package com.jalromex.sleepstories.data.account

import com.squareup.moshi.Json

class AccountDevice {
    @Json(name = "DeviceCreateDate")
    var deviceCreateTimestamp: Long = 0

    @Json(name = "DeviceKey")
    var deviceKey: String? = null

    @Json(name = "DeviceLastModifiedDate")
    var deviceLastModifiedTimestamp: Long = 0

    @Json(name = "DeviceName")
    var deviceName: String? = null

    @Json(name = "DeviceStatus")
    var deviceStatus: String? = null

    @Json(name = "LastAuthenticatedDate")
    var lastAuthenticatedTimestamp: Long = 0

    @Json(name = "LastIpUsed")
    var lastIpUsed: String? = null
}
