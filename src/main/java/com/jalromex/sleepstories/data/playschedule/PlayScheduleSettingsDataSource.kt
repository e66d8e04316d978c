/*
 * Contract for persisting a play schedule (an enabled flag plus start and end times), read back as
 * a flow.
 */
package com.jalromex.sleepstories.data.playschedule

import com.jalromex.sleepstories.domain.playtimer.PlaySleepTimerUpdate
import kotlinx.coroutines.flow.Flow

interface PlayScheduleSettingsDataSource {
    fun getPlaySchedule(): Flow<PlaySleepTimerUpdate>
    fun setPlaySchedule(playSleepTimerUpdate: PlaySleepTimerUpdate)
    fun isSet(): Boolean
    fun removePlaySchedule()
}
