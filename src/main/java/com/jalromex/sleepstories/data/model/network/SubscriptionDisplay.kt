/*
 * Holds subscription details as optional text labels, plus a flag for whether the renewal label is
 * shown; every field defaults, so it can be built empty.
 */
package com.jalromex.sleepstories.data.model.network

data class SubscriptionDisplay(
    var subscriptionStatusDetails: String? = null,
    var provider: String? = null,
    var type: String? = null,
    var startDateLabel: String? = null,
    var renewalDateLabel: String? = null,
    var showRenewalDate: Boolean = false
)
