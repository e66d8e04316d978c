/*
 * Stores the play schedule in SharedPreferences as one boolean and four integer keys, and rebuilds
 * a PlaySleepTimerUpdate from them on each read. Writes go through setPlaySchedule,
 * removePlaySchedule clears the times and turns the flag off, and isSet reads only the flag.
 * Missing time keys fall back to 21:00 start and 06:00 end.
 */
package com.jalromex.sleepstories.data.playschedule

import android.content.SharedPreferences
import androidx.core.content.edit
import com.jalromex.sleepstories.domain.playtimer.PlaySleepTimerUpdate
import com.jalromex.sleepstories.domain.playtimer.Time
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import preferences.saveBoolean
import storage.removeKey

class PlayScheduleSettingsSharedPrefsDataSource(val prefs: SharedPreferences) :
    PlayScheduleSettingsDataSource {

    /**
     * The flow is cold: the preferences are read only when it is collected, and it emits a single
     * snapshot and completes, so later writes are not pushed to existing collectors.
     */
    override fun getPlaySchedule(): Flow<PlaySleepTimerUpdate> = flow {
        val scheduleSet = isSet()
        // Each getInt uses a default when its key is absent, for example right after
        // removePlaySchedule, which yields start Time(21, 0) and end Time(6, 0) with enabled
        // false.
        val startHour = prefs.getInt(
            START_TIME_HOURS_REF, DEFAULT_TIME_HOURS_ON
        )
        val startMinutes = prefs.getInt(
            START_TIME_MINUTES_REF, DEFAULT_TIME_MINUTES_ON
        )
        val endHour = prefs.getInt(
            END_TIME_HOURS_REF, DEFAULT_TIME_HOURS_OFF
        )
        val endMinutes = prefs.getInt(
            END_TIME_MINUTES_REF, DEFAULT_TIME_MINUTES_OFF
        )
        val playSchedule = PlaySleepTimerUpdate(
            scheduleSet,
            Time(startHour, startMinutes),
            Time(endHour, endMinutes)
        )
        emit(playSchedule)
    }

    override fun setPlaySchedule(playSleepTimerUpdate: PlaySleepTimerUpdate) {
        // Every value is written in its own edit with commit = true, so each put is written
        // synchronously and blocks the caller until that write finishes.
        prefs.edit(commit = true) {
            putBoolean(PLAY_SCHEDULE_SET_REF, playSleepTimerUpdate.enabled)
        }

        prefs.edit(commit = true) {
            putInt(START_TIME_HOURS_REF, playSleepTimerUpdate.startTime.hours)
        }

        prefs.edit(commit = true) {
            putInt(START_TIME_MINUTES_REF, playSleepTimerUpdate.startTime.minutes)
        }

        prefs.edit(commit = true) {
            putInt(END_TIME_HOURS_REF, playSleepTimerUpdate.endTime.hours)
        }

        prefs.edit(commit = true) {
            putInt(END_TIME_MINUTES_REF, playSleepTimerUpdate.endTime.minutes)
        }
    }

    /**
     * Defaults to false when the flag key was never written.
     */
    override fun isSet(): Boolean {
        return prefs.getBoolean(PLAY_SCHEDULE_SET_REF, false)
    }

    override fun removePlaySchedule() {
        // The flag is explicitly saved as false rather than removed, while the four time keys are
        // deleted so that later reads fall back to the default times.
        prefs.saveBoolean(PLAY_SCHEDULE_SET_REF, false)
        prefs.removeKey(START_TIME_HOURS_REF)
        prefs.removeKey(START_TIME_MINUTES_REF)
        prefs.removeKey(END_TIME_HOURS_REF)
        prefs.removeKey(END_TIME_MINUTES_REF)
    }

    companion object {
        private const val PLAY_SCHEDULE_SET_REF = "play_schedule_set_ref"
        private const val START_TIME_HOURS_REF = "play_sleep_start_time_hour_ref"
        private const val START_TIME_MINUTES_REF = "play_sleep_start_time_minutes_ref"
        private const val END_TIME_HOURS_REF = "play_sleep_end_time_hour_ref"
        private const val END_TIME_MINUTES_REF = "play_sleep_end_time_minutes_ref"
        private const val DEFAULT_TIME_HOURS_ON = 21
        private const val DEFAULT_TIME_MINUTES_ON = 0
        private const val DEFAULT_TIME_HOURS_OFF = 6
        private const val DEFAULT_TIME_MINUTES_OFF = 0
    }
}
