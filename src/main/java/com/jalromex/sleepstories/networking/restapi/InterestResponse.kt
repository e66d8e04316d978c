package com.jalromex.sleepstories.networking.restapi

import ui.g_2

/**
 * The g_2 names on id and name differ from the property names.
 */
data class InterestResponse(
    @g_2(name = "interestId") val id: String,
    @g_2(name = "interestName") val name: String,
    val isBedtimeReminderInterest: Boolean
)
