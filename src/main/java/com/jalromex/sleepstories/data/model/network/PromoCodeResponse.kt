package com.jalromex.sleepstories.data.model.network

import kn.p_2

class PromoCodeResponse {
    /**
     * Reuses SubscriptionResponse; it stays null unless set, so callers must check it.
     */
    @p_2(name = "promoCodeSubscriptionData")
    var subscription: SubscriptionResponse? = null
}
