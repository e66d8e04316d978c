/*
 * Reads and writes the play schedule through a settings data source and decides whether playback
 * is allowed at a given clock time. playSchedule exposes the stored schedule as a flow switched to
 * the IO dispatcher, and setPlaySchedule writes it back. On the AMAZON platform type, isSet and
 * the time check return before any settings are read.
 */
package com.jalromex.sleepstories.domain.playtimer

import com.jalromex.sleepstories.data.model.PlatformConfigDataSource
import com.jalromex.sleepstories.data.model.PlatformTypeEnum
import com.jalromex.sleepstories.data.playschedule.PlayScheduleSettingsDataSource
import java.time.LocalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

class PlayScheduleManager(
    private val playScheduleSettingsDataSource: PlayScheduleSettingsDataSource,
    private val platformConfigDataSource: PlatformConfigDataSource
) {

    val playSchedule: Flow<PlaySleepTimerUpdate>
        get() = playScheduleSettingsDataSource.getPlaySchedule().flowOn(Dispatchers.IO)

    val isSet: Boolean
        get() {
            // AMAZON always reports the schedule as set, whatever is stored.
            if (platformConfigDataSource.type == PlatformTypeEnum.AMAZON) {
                return true
            }
            return playScheduleSettingsDataSource.isSet()
        }

    fun setPlaySchedule(playSleepTimerUpdate: PlaySleepTimerUpdate) {
        playScheduleSettingsDataSource.setPlaySchedule(playSleepTimerUpdate)
    }

    // Play is not allowed while the time lies inside an enabled schedule; the schedule may wrap past midnight.
    suspend fun isPlayAllowedForGivenTime(time: LocalTime): Boolean {
        // AMAZON never allows play, regardless of the schedule.
        if (platformConfigDataSource.type == PlatformTypeEnum.AMAZON) {
            return false
        }
        var returnValue = false
        // This suspends until the flow completes, and each emission overwrites the result, so the
        // last schedule seen decides; with no emission the result stays false.
        playScheduleSettingsDataSource.getPlaySchedule().collectLatest { update ->
            returnValue = if (!update.enabled) {
                true
            } else {
                val startTime2 = LocalTime.of(
                    update.startTime.hours,
                    update.startTime.minutes
                )
                val endTime2 = LocalTime.of(
                    update.endTime.hours,
                    update.endTime.minutes
                )
                // For start 22:00 and end 06:00 the wrapped branch runs: 23:00 is blocked, and
                // 12:00 is allowed because it is before 22:00 and after 06:00. In both branches,
                // times exactly at the start or end are blocked.
                if (startTime2.compareTo(endTime2) <= 0) {
                    time.isBefore(startTime2) || time.isAfter(endTime2)
                } else {
                    time.isBefore(startTime2) && time.isAfter(endTime2)
                }
            }
        }
        return returnValue
    }
}
