/*
 * Converts schedule values between network responses, domain objects and request objects, and
 * formats a Time for display.
 */
package com.jalromex.sleepstories.domain.playtimer

import com.jalromex.sleepstories.data.model.network.PlaySleepTimerResponse
import com.jalromex.sleepstories.data.model.network.PlayTimeResponse
import com.jalromex.sleepstories.networking.restapi.account.PlaySleepTimerUpdateRequest
import com.jalromex.sleepstories.networking.restapi.account.TimeRequest
import app.time.TimeFormatter

fun PlaySleepTimerResponse.toPlaySleepTimerUpdate(): PlaySleepTimerUpdate {
    // A missing enabled flag becomes false, and a missing start or end becomes Time(0, 0).
    val enabled = this.enabled ?: false
    val startTime = this.startTime?.toTime() ?: Time(0, 0)
    val endTime = this.endTime?.toTime() ?: Time(0, 0)
    return PlaySleepTimerUpdate(enabled, startTime, endTime)
}

fun PlayTimeResponse.toTime(): Time {
    return Time(hours, minutes)
}

fun Time.toTimeRequest(): TimeRequest {
    return TimeRequest(hours, minutes)
}

fun PlaySleepTimerUpdate.toPlaySleepTimerUpdateRequest(): PlaySleepTimerUpdateRequest {
    return PlaySleepTimerUpdateRequest(enabled, startTime.toTimeRequest(), endTime.toTimeRequest())
}

fun Time.toStringFormat(): String {
    // Zero-pads both parts into HH:MM before TimeFormatter processes it, so Time(7, 5) becomes
    // "07:05".
    val timeStr = "%02d:%02d".format(hours, minutes)
    return TimeFormatter.formatTime(timeStr)
}
