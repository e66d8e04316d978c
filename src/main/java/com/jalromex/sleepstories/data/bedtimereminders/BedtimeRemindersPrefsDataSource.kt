/*
 * Keeps bedtime reminder settings in SharedPreferences under fixed keys. Each write uses apply(),
 * so the getters see the new value at once while the disk write runs in the background. Getters
 * fall back to defaults when a key is absent.
 */
package com.jalromex.sleepstories.data.bedtimereminders

import android.content.SharedPreferences
import timber.log.Timber
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

class BedtimeRemindersPrefsDataSource(val prefs: SharedPreferences) :
    BedtimeRemindersDataSource {

    private val TAG = "RemindersPrefDataSource"

    private val TIME_REF = "bedtime_reminders_time_hour_ref"
    private val EXCLUDE_REF = "bedtime_reminders_exclude_ref"
    private val REMINDER_SET_REF = "bedtime_reminders_set_ref"
    private val REMINDER_TEXT_INDEX_REF = "bedtime_reminders_text_index_ref"

    /**
     * Both time getters use this value when TIME_REF is unset, so an unset reminder reads as 20:00
     * today.
     */
    private val defaultReminderTime = "20:00"

    override fun setTime(time: String) {
        prefs.edit().putString(TIME_REF, time).apply()
    }

    override fun removeReminder() {
        prefs.edit().remove(TIME_REF).apply()
    }

    /**
     * Only the time and the exclude flag are removed; the reminder-set flag and the text index
     * keep their values.
     */
    override fun clearAll() {
        prefs.edit().remove(TIME_REF).apply()
        prefs.edit().remove(EXCLUDE_REF).apply()
    }

    override fun incrementRemindersTextIndex(remindersListSize: Int) {
        var index = remindersTextIndex + 1
        Timber.tag(TAG).d("Old index %s", index)
        // Wraps back to zero: a stored index of 2 with a list size of 3 gives 3, and 3 >= 3 resets
        // it to 0.
        if (index >= remindersListSize) index = 0
        Timber.tag(TAG).d("New index %s", index)
        remindersTextIndex = index
    }

    override fun getReminders(): List<BedtimeReminder> {
        return mutableListOf()
    }

    override var remindersTextIndex: Int
        get() = prefs.getInt(REMINDER_TEXT_INDEX_REF, 0)
        set(index) {
            Timber.tag(TAG).d("New reminder index: %s", index)
            prefs.edit().putInt(REMINDER_TEXT_INDEX_REF, index).apply()
        }

    override fun getReminderTime(): String = prefs.getString(TIME_REF, null) ?: defaultReminderTime

    override fun getReminderLocalDateTime(): LocalDateTime {
        // Stored time of day (or the default) on today's date
        return prefs.getString(TIME_REF, null)
            ?.let {
                // LocalTime.parse expects ISO form such as "21:30" and throws on any other stored
                // string.
                LocalTime.parse(it).atDate(LocalDate.now())
            } ?: LocalTime.parse(defaultReminderTime).atDate(LocalDate.now())
    }

    override fun setExclude(flag: Boolean) {
        prefs.edit().putBoolean(EXCLUDE_REF, flag).apply()
    }

    override fun isExcludeSet(): Boolean = prefs.getBoolean(EXCLUDE_REF, false)

    /**
     * Only records the flag, which isSet reads back and treats as false when the key is absent.
     */
    override fun setReminder() {
        prefs.edit().putBoolean(REMINDER_SET_REF, true).apply()
    }

    override fun cancelReminder() {
        prefs.edit().putBoolean(REMINDER_SET_REF, false).apply()
    }

    override fun isSet(): Boolean {
        return prefs.getBoolean(REMINDER_SET_REF, false)
    }

}
