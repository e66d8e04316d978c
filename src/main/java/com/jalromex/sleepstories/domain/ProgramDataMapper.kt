/*
 * Converts network program responses into domain ProgramData, turning each slot's hour and minute
 * into a LocalTime; a null response list yields an empty list.
 */
package com.jalromex.sleepstories.domain

import com.jalromex.sleepstories.networking.restapi.content.ProgramDataResponse

import org.threeten.bp.LocalTime

class ProgramDataMapper {
    companion object {
        fun getProgramData(programDataResponseList: List<ProgramDataResponse>?): List<ProgramData> {
            return programDataResponseList?.map { programDataResponse ->
                ProgramData(
                    programId = programDataResponse.programId,
                    timeSlots = programDataResponse.timeSlots.map {
                        // A missing storyId becomes an empty string and a missing hour or minute
                        // becomes 0, so hour 21 with no minute gives 21:00; LocalTime.of still
                        // throws on out-of-range values.
                        TimeSlot(
                            it.storyId ?: "",
                            LocalTime.of(it.startHour ?: 0, it.startMinute ?: 0)
                        )
                    }
                )
            } ?: listOf()
        }
    }
}
