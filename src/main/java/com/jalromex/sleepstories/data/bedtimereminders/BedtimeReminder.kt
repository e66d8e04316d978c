package com.jalromex.sleepstories.data.bedtimereminders

/**
 * Snapshot of the stored settings; time is an "HH:mm" string.
 */
data class BedtimeReminder(
    val time: String,
    val isSet: Boolean,
    val isExcluded: Boolean
)
