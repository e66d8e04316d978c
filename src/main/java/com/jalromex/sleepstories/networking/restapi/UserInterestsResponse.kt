/*
 * Mutable holder for a single bedtime-reminder flag, which starts as false.
 */
package com.jalromex.sleepstories.networking.restapi

import com.squareup.moshi.Json

class UserInterestsResponse {
    @Json(name = "isBedtimeReminderInterests")
    var isBedtimeReminderInterests = false
}
