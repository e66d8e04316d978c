package com.jalromex.sleepstories.data.bedtimereminders

/**
 * Snapshot of the stored settings; time is an "HH:mm" string.
 */
data class BedtimeReminder(
    val time: String,
    val isSet: Boolean,
    val isExcluded: Boolean
) {
    /** The time on a 12-hour clock, as the reminder settings show it ("7:00 PM"). */
    fun get12hourTime(): String =
        java.time.LocalTime.parse(time).format(java.time.format.DateTimeFormatter.ofPattern("h:mm a", java.util.Locale.US))
}
