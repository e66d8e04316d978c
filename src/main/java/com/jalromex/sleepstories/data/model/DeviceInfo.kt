/*
 * Device record built from either a Cognito device or an account profile device; equality and
 * hashing depend on the id alone.
 */
package com.jalromex.sleepstories.data.model

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.jalromex.sleepstories.data.account.AccountDevice
import java.util.Objects

class DeviceInfo {
    var id: String? = null
    @JvmField
    var name: String? = null
    var ordinal: String? = null
    @JvmField
    var isCurrent = false

    /**
     * Only id is compared, so entries with different names or current flags are equal, and two
     * null ids are also equal.
     */
    override fun equals(obj: Any?): Boolean {
        var equals = false
        if (obj is DeviceInfo) {
            equals = id == obj.id
        }
        return equals
    }

    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    companion object {
        fun fromCognitoDevice(device: CognitoDevice): DeviceInfo {
            val deviceInfo = DeviceInfo()
            // Any exception during the name lookup leaves name null instead of failing the
            // conversion.
            deviceInfo.name = try {
                device.b.a.get("device_name") as String?
            } catch (e: Exception) {
                null
            }
            deviceInfo.id = device.a
            return deviceInfo
        }

        fun fromProfileDevice(device: AccountDevice): DeviceInfo {
            val deviceInfo = DeviceInfo()
            deviceInfo.name = device.deviceName
            deviceInfo.id = device.deviceKey
            return deviceInfo
        }
    }
}
