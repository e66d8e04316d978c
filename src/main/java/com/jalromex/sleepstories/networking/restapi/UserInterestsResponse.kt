package com.jalromex.sleepstories.networking.restapi

import kn.JsonNameAnnotation

class UserInterestsResponse {
    /**
     * The flag starts false. The annotation fixes the JSON key to this exact name.
     */
    @JsonNameAnnotation(name = "isBedtimeReminderInterests")
    var isBedtimeReminderInterests = false
}
