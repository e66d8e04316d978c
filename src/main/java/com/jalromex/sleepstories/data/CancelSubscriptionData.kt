/*
 * Holds the title, steps, link and optional action title shown for cancelling a subscription. The
 * secondary constructor copies the title and link from a CancelSubscriptionInstructionsResponse,
 * and the caller supplies the steps and the nullable action title.
 */
package com.jalromex.sleepstories.data

import com.jalromex.sleepstories.networking.restapi.CancelSubscriptionInstructionsResponse

data class CancelSubscriptionData(
    val title: String,
    val steps: String,
    val link: String,
    val actionTitle: Int?
) {
    constructor(
        cancelSubscriptionInstructionsResponse: CancelSubscriptionInstructionsResponse,
        steps: String,
        actionTitle: Int?
    ) : this(
        title = cancelSubscriptionInstructionsResponse.title,
        steps = steps,
        link = cancelSubscriptionInstructionsResponse.link,
        actionTitle = actionTitle
    )
}
