/*
 * Request body that toggles the sleep timer and sets its start and end times.
 */
package com.jalromex.sleepstories.networking.restapi.account

data class PlaySleepTimerUpdateRequest(
    val enabled: Boolean,
    val startTime: TimeRequest,
    val endTime: TimeRequest
)
