/*
 * Records at most one heart beat per UTC day for each key in a preference store named from
 * persistenceKey, and hands out the stored heart-beat dates. recordHeartBeat compares the calendar
 * day of the stored timestamp with the new one before writing. drainHeartBeats collects every
 * string-set entry except today's date and then runs HeartBeatCleanup on the store. Every public
 * method locks on this instance, either through @Synchronized or a synchronized block.
 */
package heartbeat

import android.content.Context
import naming.PreferenceNames
import prefs.PreferenceKeys
import prefs.PreferenceMap.PreferenceKey
import prefs.Preferences
import storage.HeartBeatStorage
import storage.getOrDefault
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Date
import java.util.HashSet

class HeartBeatController(
    appContext: Context,
    persistenceKey: String,
) {
    companion object {
        @JvmField
        val globalKey = PreferenceKey<Long>("fire-global")
        @JvmField
        val countKey = PreferenceKey<Long>("fire-count")
        @JvmField
        val lastUsedDateKey = PreferenceKey<String>("last-used-date")
    }
    @JvmField
    val store = HeartBeatStorage(
        appContext,
        PreferenceNames.join("FirebaseHeartBeat", persistenceKey),
    )

    /**
     * Returns one record per key that still has dates after today's date is removed. The cleanup
     * runs inside the same lock.
     */
    fun drainHeartBeats(): ArrayList<HeartBeatRecord> {
        val records = ArrayList<HeartBeatRecord>()
        synchronized(this) {
            val today = formatDate(System.currentTimeMillis())
            // Only set-valued entries are read, so Long entries such as the count and global keys
            // are skipped.
            store.readAll().entries.forEach { value ->
                if (value.value is Set<*>) {
                    // Copy the stored set before removing today's date from it
                    val dates = HashSet<String>(value.value as Set<String>)
                    // For example, a set holding today plus two earlier days yields a record with
                    // the two earlier days, and a set holding only today yields no record.
                    dates.remove(today)
                    if (dates.isNotEmpty()) {
                        records += HeartBeatRecord(
                            value.key.name,
                            ArrayList<String>(dates),
                        )
                    }
                }
            }
            // The cleanup is given the current time, not the time that produced today.
            cleanupStore(System.currentTimeMillis())
        }
        return records
    }

    @Synchronized
    fun removeHeartBeat(
        origin: Preferences,
        heartBeatInfo: String,
    ) {
        // The key is the first whose set contains heartBeatInfo.
        val filteredKey = findHeartBeatKey(
            origin = origin,
            heartBeatInfo = heartBeatInfo,
        )
        if (filteredKey == null) {
            // Nothing to remove when no key holds this heart beat
            return
        }
        // The set read from origin is copied and only the copy is changed.
        val modifiedSet = HashSet<String>(origin.getOrDefault(filteredKey, HashSet<String>()))
        modifiedSet.remove(heartBeatInfo)
        // A key whose set becomes empty is removed rather than stored as an empty set.
        if (modifiedSet.isEmpty()) {
            origin.remove(filteredKey)
        } else {
            origin.set(
                filteredKey,
                modifiedSet
            )
        }
    }

    @Synchronized
    fun findHeartBeatKey(
        origin: Preferences,
        heartBeatInfo: String,
    ): PreferenceKey<Set<String>>? {
        // Iteration follows the map's order, and the match is returned as a string-set key rebuilt
        // from the entry's name.
        origin.asMap().entries.forEach { value ->
            if (value.value is Set<*>) {
                val dates = value.value as Set<String>
                dates.forEach {
                    if (heartBeatInfo == it) {
                        return PreferenceKeys.stringSetKey(value.key.name)
                    }
                }
            }
        }
        return null
    }

    @Synchronized
    private fun cleanupStore(currentTime: Long) {
        store.edit(HeartBeatCleanup(currentTime))
    }

    fun recordHeartBeat(
        key: PreferenceKey<Long>,
        event: Long
    ): Boolean {
        synchronized(this) {
            val previousValue = store.read(key)
            // Dates are compared, not timestamps. For example, 0 and 86399999 ms format to the
            // same day and return false, while 86400000 ms falls on the next day and is written.
            if (formatDate(previousValue) == formatDate(event)) {
                // Do not log heart beat if the date is the same
                return false
            } else {
                store.write(key, event)
                return true
            }
        }
    }

    @Synchronized
    fun formatDate(eventTime: Long): String {
        // Times are formatted as UTC year-month-day text, so the device's time zone never changes
        // which day a time belongs to.
        return Date(eventTime).toInstant().atOffset(ZoneOffset.UTC).toLocalDateTime()
            .format(DateTimeFormatter.ISO_LOCAL_DATE)
    }
}
