package com.jalromex.sleepstories.data.billing

import com.jalromex.sleepstories.data.SubscribeButtonStyle
import com.jalromex.sleepstories.networking.restapi.SubscriptionScreenRepository

class PurchaseButtonHelper(
    private val subscriptionScreenRepository: SubscriptionScreenRepository
) {

    /**
     * Not cached: every read asks the repository again for the text.
     */
    private val purchaseButtonText: String
        get() = subscriptionScreenRepository.getSubscribeButtonText()

    /**
     * A new style is built on each access, reflecting current button text.
     */
    val buttonStyle: SubscribeButtonStyle
        get() = SubscribeButtonStyle(purchaseButtonText)

}
