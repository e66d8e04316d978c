package com.jalromex.sleepstories.data.model.network

import kn.p_2

class CheckDuplicatedSubscriptionResponse {
    /**
     * Defaults to false, so an unset value reads as no duplicate.
     */
    @p_2(name = "hasDuplicateSub")
    var hasDuplicateSub: Boolean = false
}
