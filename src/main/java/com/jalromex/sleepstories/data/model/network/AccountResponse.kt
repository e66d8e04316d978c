package com.jalromex.sleepstories.data.model.network

import com.jalromex.sleepstories.data.model.ReferralData
import kn.p_2

/**
 * Each section defaults to null, so callers must null-check all three.
 */
class AccountResponse {

    @p_2(name = "UserData")
    var userResponse: UserResponse? = null

    @p_2(name = "SubscriptionData")
    var subscriptionResponse: SubscriptionResponse? = null

    @p_2(name = "ReferralData")
    var referralData: ReferralData? = null
}
