/*
 * Has the same six mutable fields, types and defaults as SubscriptionDisplay, so each field here
 * matches one there by name.
 */
package com.jalromex.sleepstories.data.model.network

data class SubscriptionDisplayResponse(
    var subscriptionStatusDetails: String? = null,
    var provider: String? = null,
    var type: String? = null,
    var startDateLabel: String? = null,
    var renewalDateLabel: String? = null,
    var showRenewalDate: Boolean = false
)
