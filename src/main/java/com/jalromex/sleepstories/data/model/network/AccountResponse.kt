/*
 * Moshi binds the JSON keys "UserData", "SubscriptionData" and "ReferralData" to three nullable
 * properties; a missing key leaves its property null.
 */
package com.jalromex.sleepstories.data.model.network

import com.jalromex.sleepstories.data.model.ReferralData
import com.squareup.moshi.Json

class AccountResponse {

    @Json(name = "UserData")
    var userResponse: UserResponse? = null

    @Json(name = "SubscriptionData")
    var subscriptionResponse: SubscriptionResponse? = null

    @Json(name = "ReferralData")
    var referralData: ReferralData? = null
}
