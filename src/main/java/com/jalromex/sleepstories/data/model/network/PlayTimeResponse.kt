/*
 * A required hours and minutes pair; PlaySleepTimerResponse uses it for start and end.
 */
package com.jalromex.sleepstories.data.model.network

data class PlayTimeResponse(
    val hours: Int,
    val minutes: Int,
)
