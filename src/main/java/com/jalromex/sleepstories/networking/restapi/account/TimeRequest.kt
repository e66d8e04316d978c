package com.jalromex.sleepstories.networking.restapi.account

/**
 * model for a time of day request
 * [hours] the hour component of the time.
 * [minutes] the minute-of-hour component of the time.
 */
data class TimeRequest(
    val hours: Int,
    val minutes: Int,
)
