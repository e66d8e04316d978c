/*
 * Pairs an optional program id with its list of time slots; both can be reassigned.
 */
package com.jalromex.sleepstories.domain

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
data class ProgramData(
    var programId: String?,
    var timeSlots: List<TimeSlot>
)
