/*
 * Declares storage for bedtime reminder settings: a time of day, an exclude flag, a set flag and a
 * cycling text index.
 */
package com.jalromex.sleepstories.data.bedtimereminders

import org.threeten.bp.LocalDateTime

interface BedtimeRemindersDataSource {
    fun setTime(time: String)
    fun removeReminder()
    fun getReminders(): List<BedtimeReminder>

    var remindersTextIndex: Int
    fun getReminderTime(): String
    fun getReminderLocalDateTime(): LocalDateTime

    fun setExclude(flag: Boolean)
    fun isExcludeSet(): Boolean

    fun setReminder()
    fun cancelReminder()
    fun isSet(): Boolean

    fun clearAll()
    /**
     * Callers pass the text list size so the index can wrap.
     */
    fun incrementRemindersTextIndex(remindersListSize: Int)
}
