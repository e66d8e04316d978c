/*
 * Holds an application's package, version and build strings together with details of its current
 * process and of its other processes. Equality compares only those five fields, while hashing and
 * the text form also include the device manufacturer.
 */
package app.appinfo

import android.os.Build

/** Application details */
class AndroidApplicationInfo(
    val packageName: String,
    val versionName: String,
    val appBuildVersion: String,
    val currentProcessDetails: CacheReadyConsumer,
    val appProcessDetails: ArrayList<CacheReadyConsumer>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AndroidApplicationInfo) {
            return false
        }
        // appProcessDetails compares as a list, so the same entries in a different order make two
        // instances unequal.
        return ((packageName == other.packageName)
                && (versionName == other.versionName)
                && (appBuildVersion == other.appBuildVersion)
                && (currentProcessDetails == other.currentProcessDetails)
                && (appProcessDetails == other.appProcessDetails))
    }

    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = 31 * result + versionName.hashCode()
        result = 31 * result + appBuildVersion.hashCode()
        // Build.MANUFACTURER is the same for every instance in the process, so it shifts all
        // hashes alike and equal instances still share a hash.
        result = 31 * result + Build.MANUFACTURER.hashCode()
        result = 31 * result + currentProcessDetails.hashCode()
        result = 31 * result + appProcessDetails.hashCode()
        return result
    }

    override fun toString(): String {
        return "AndroidApplicationInfo(" +
                "packageName=$packageName, " +
                "versionName=$versionName, " +
                "appBuildVersion=$appBuildVersion, " +
                "deviceManufacturer=${Build.MANUFACTURER}, " +
                "currentProcessDetails=$currentProcessDetails, " +
                "appProcessDetails=$appProcessDetails" +
                ")"
    }
}
