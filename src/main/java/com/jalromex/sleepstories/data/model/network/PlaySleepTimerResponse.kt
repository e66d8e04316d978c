/*
 * Holds a nullable enabled flag that defaults to false, plus optional start and end times.
 */
package com.jalromex.sleepstories.data.model.network

data class PlaySleepTimerResponse(
    var enabled: Boolean? = false,
    var startTime: PlayTimeResponse? = null,
    var endTime: PlayTimeResponse? = null,
)
