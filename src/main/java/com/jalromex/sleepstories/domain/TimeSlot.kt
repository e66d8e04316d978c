/*
 * Pairs an optional story id with an optional local time; either may be null.
 */
package com.jalromex.sleepstories.domain

import android.annotation.SuppressLint

import org.threeten.bp.LocalTime

@SuppressLint("ParcelCreator")
data class TimeSlot (
    var storyId: String?,
    var localTime: LocalTime?
)
