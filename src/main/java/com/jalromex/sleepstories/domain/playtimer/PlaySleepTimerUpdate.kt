/*
 * A schedule setting: whether it is on, plus its start and end clock times.
 */
package com.jalromex.sleepstories.domain.playtimer

data class PlaySleepTimerUpdate(val enabled: Boolean, val startTime: Time, val endTime: Time)
