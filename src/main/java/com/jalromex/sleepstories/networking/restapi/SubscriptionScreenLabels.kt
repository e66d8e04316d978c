/*
 * Holds the texts and review list for a subscription screen; every field is nullable.
 */
package com.jalromex.sleepstories.networking.restapi

class SubscriptionScreenLabels constructor(
    val header : String?,
    val showReviewsCarousel : Boolean?,
    val reviews : List<ReviewResponse>?,
    val validityPeriodLabel : String?,
    val subscribeButtonLabel : String?
)
