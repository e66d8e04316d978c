/*
 * Request body that pairs an optional purchase id with a bedtime reminder timestamp.
 */
package com.jalromex.sleepstories.networking.restapi

data class BedtimeRemindersRequest(
    val purchaseId: String?,
    val bedReminderTimestamp: Long,
)
