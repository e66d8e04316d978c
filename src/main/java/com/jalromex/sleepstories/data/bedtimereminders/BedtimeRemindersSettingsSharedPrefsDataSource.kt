/*
 * Stores the reminder settings in SharedPreferences, one key per value, and writes with apply(),
 * which saves asynchronously. When no time is saved, both time getters fall back to "19:00".
 */
package com.jalromex.sleepstories.data.bedtimereminders

import android.content.SharedPreferences
import androidx.core.content.edit
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import timber.log.Timber

class BedtimeRemindersSettingsSharedPrefsDataSource(
    val prefs: SharedPreferences
) : BedtimeRemindersSettingsDataSource {

    companion object {
        private const val TAG = "RemindersPrefDataSource"
        private const val REMINDER_SET_REF = "bedtime_reminders_set_ref"
        private const val EXCLUDE_REF = "bedtime_reminders_exclude_ref"
        private const val TIME_REF = "bedtime_reminders_time_hour_ref"
        private const val REMINDER_TEXT_INDEX_REF = "bedtime_reminders_text_index_ref"
        private const val defaultReminderTime = "19:00"
    }

    /**
     * Reads 0 when the key is absent. The setter logs the new value and writes it with apply().
     */
    override var remindersTextIndex: Int
        get() = prefs.getInt(REMINDER_TEXT_INDEX_REF, 0)
        set(index) {
            Timber.tag(TAG).d("New reminder index: %s", index)
            val editor = prefs.edit()
            editor.putInt(REMINDER_TEXT_INDEX_REF, index)
            editor.apply()
        }

    override fun getReminderTime(): String {
        val hourOfDay = prefs.getString(TIME_REF, null)
        return hourOfDay ?: defaultReminderTime
    }

    /**
     * Attaches the saved time to today's date. The manager compares the result with now to choose
     * today or tomorrow.
     */
    override fun getReminderLocalDateTime(): LocalDateTime {
        val time = prefs.getString(TIME_REF, null) ?: defaultReminderTime
        return (LocalTime.parse(time)).atDate(LocalDate.now())
    }

    override fun isSet(): Boolean {
        return prefs.getBoolean(REMINDER_SET_REF, false)
    }

    override fun isExcludeSet(): Boolean {
        return prefs.getBoolean(EXCLUDE_REF, false)
    }

    /**
     * Returns a new empty list every time and reads no stored data.
     */
    override fun getReminders(): List<BedtimeReminder> {
        return arrayListOf()
    }

    override fun incrementRemindersTextIndex(remindersListSize: Int) {
        // Example with a list size of 3: stored 1 becomes 2, and stored 2 becomes 3, which wraps
        // to 0. A size of 0 or 1 always stores 0.
        var remindersIndexValue = remindersTextIndex + 1
        Timber.tag(TAG).d("Old index %s", remindersIndexValue)
        if (remindersIndexValue >= remindersListSize) {
            remindersIndexValue = 0
        }
        Timber.tag(TAG).d("New index %s", remindersIndexValue)
        remindersTextIndex = remindersIndexValue
    }

    override fun setReminder() {
        prefs.edit { putBoolean(REMINDER_SET_REF, true) }
    }

    override fun cancelReminder() {
        prefs.edit { putBoolean(REMINDER_SET_REF, false) }
    }

    /**
     * Removes only the time, so later reads return "19:00". The on/off flag stays as it was.
     */
    override fun removeReminder() {
        prefs.edit { remove(TIME_REF) }
    }

    override fun setExclude(flag: Boolean) {
        prefs.edit { putBoolean(EXCLUDE_REF, flag) }
    }

    override fun setTime(time: String) {
        prefs.edit { putString(TIME_REF, time) }
    }

    /**
     * Clears the time and the exclude flag but leaves the on/off flag and the text index
     * untouched.
     */
    override fun clearAll() {
        prefs.edit { remove(TIME_REF) }
        prefs.edit { remove(EXCLUDE_REF) }
    }
}
