/*
 * Holds one subscription record as a flat, mutable value: status flags, identifiers, timing
 * numbers and a nested display object. Nothing is computed here, and callers read or overwrite the
 * fields directly.
 */
package com.jalromex.sleepstories.data.model.network

/**
 * Every parameter has a default, so an instance can be built with no arguments, and any field not
 * supplied stays false or null; subscriptionType is a plain string, not the SubscriptionType enum.
 */
data class SubscriptionResponse(
        var otherAppsBundleSubscriptionValid: Boolean = false,
        var subscriptionValid: Boolean = false,
        var isAllAppsBundleSubscription: Boolean = false,
        var subscriptionId: String? = null,
        var platform: String? = null,
        var trialActive: Boolean = false,
        var trialUsed: Boolean = false,
        var subscriptionDisplay: SubscriptionDisplayResponse? = null,
        var subscriptionType: String? = null,
        var startTimeMillis: Long? = null,
        var renewalTimeMillis: Long? = null,
        var lastTrialEndTime: Long? = null,
        var providerString: String? = null,
        var code: String? = null,
        var promotionDetails: String? = null,
        var purchaseId: String? = null,
        var isGrace: Boolean = false,
        var isSoftDeclined: Boolean = false,
        var isHardDeclined: Boolean = false,
        var isCancelled: Boolean = false,
        var subscriptionStatusDetails: String? = null,
        var codeRedeemed: String? = null,
        var registeredUserEmail: String? = null,
        var isSchoolSubscription: Boolean = false,
        var canRequestRefund: Boolean = false
)
