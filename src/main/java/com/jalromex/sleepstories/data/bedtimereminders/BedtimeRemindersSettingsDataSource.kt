/*
 * Contract for storing the reminder settings: the on/off flag, the Friday/Saturday exclusion flag,
 * the time as an "HH:mm" string, and the index of the next reminder text.
 */
package com.jalromex.sleepstories.data.bedtimereminders

import java.time.LocalDateTime

interface BedtimeRemindersSettingsDataSource {
    var remindersTextIndex: Int

    fun getReminderTime(): String

    fun getReminderLocalDateTime(): LocalDateTime

    fun isSet(): Boolean

    fun isExcludeSet(): Boolean

    fun getReminders(): List<BedtimeReminder>

    /**
     * Advances the stored index and wraps it to 0 once it reaches remindersListSize.
     */
    fun incrementRemindersTextIndex(remindersListSize: Int)

    fun setReminder()

    fun removeReminder()

    fun setExclude(flag: Boolean)

    fun setTime(time: String)

    fun cancelReminder()

    fun clearAll()
}
