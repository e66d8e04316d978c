/*
 * Hour and minute pair with no range check, so LocalTime.of in the manager throws on invalid
 * values.
 */
package com.jalromex.sleepstories.domain.playtimer

data class Time(val hours: Int, val minutes: Int)
