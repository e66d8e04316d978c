/*
 * Converts network subscription responses into the domain Subscription and SubscriptionDisplay
 * models. toSubscription copies most fields across one to one, and turns the string codes for type
 * and platform into enums by matching the private constants below. It passes the nested display to
 * toSubscriptionDisplay, or builds an empty one when the response has none. Note that
 * endDateMillis is filled from renewalTimeMillis.
 */
package com.jalromex.sleepstories.domain.subscription

import com.jalromex.sleepstories.data.model.PlatformTypeEnum
import com.jalromex.sleepstories.data.model.network.Subscription
import com.jalromex.sleepstories.data.model.network.SubscriptionDisplay
import com.jalromex.sleepstories.data.model.network.SubscriptionDisplayResponse
import com.jalromex.sleepstories.data.model.network.SubscriptionResponse
import com.jalromex.sleepstories.data.model.network.SubscriptionType

/**
 * Platform codes are compared exactly and case-sensitively in the provider mapping; any other
 * platform string leaves provider null.
 */
private const val PLATFORM_AMAZON = "amazon"
private const val PLATFORM_GOOGLE = "google"
private const val PLATFORM_BRAINTREE = "braintree"
private const val PLATFORM_APPLE = "apple"

/**
 * Type codes are consulted only when no trial is active; an active trial overrides them.
 */
private const val TYPE_PROMO = "promo"
private const val TYPE_SUBSCRIPTION = "subscription"
private const val TYPE_NEVER_SUBSCRIBED = "neverSubscribed"
private const val TYPE_LIFETIME = "lifetime"

fun SubscriptionResponse.toSubscription(): Subscription {
    // A missing display becomes one with every label null and showRenewalDate false, so
    // subscriptionDisplay is never null in the result.
    return Subscription(
        subscriptionDisplay = this.subscriptionDisplay?.toSubscriptionDisplay()
            ?: SubscriptionDisplay(
                subscriptionStatusDetails = null,
                provider = null,
                type = null,
                startDateLabel = null,
                renewalDateLabel = null,
                showRenewalDate = false
            ),
        type = if (this.trialActive) {
            // trialActive takes precedence: a response with trialActive true and subscriptionType
            // "lifetime" still maps to TRIAL.
            SubscriptionType.TRIAL
        } else {
            // Matching is exact, so a value such as "Promo" or "recurring" falls through to
            // INVALID.
            when (this.subscriptionType) {
                TYPE_PROMO -> SubscriptionType.PROMO
                TYPE_SUBSCRIPTION -> SubscriptionType.RECURRING
                TYPE_NEVER_SUBSCRIBED -> SubscriptionType.NEVER_SUBSCRIBED
                TYPE_LIFETIME -> SubscriptionType.LIFETIME
                else -> SubscriptionType.INVALID
            }
        },
        id = this.subscriptionId,
        isValid = this.subscriptionValid,
        otherAppsBundleSubscriptionValid = this.otherAppsBundleSubscriptionValid,
        isAllAppsBundleSubscription = this.isAllAppsBundleSubscription,
        isTrial = this.trialActive,
        isTrialUsed = this.trialUsed,
        startDateMillis = this.startTimeMillis,
        endDateMillis = this.renewalTimeMillis,
        lastTrialEndDateMillis = this.lastTrialEndTime,
        provider = when (this.platform) {
            // An unrecognised platform maps to null rather than to a default provider.
            PLATFORM_AMAZON -> PlatformTypeEnum.AMAZON
            PLATFORM_GOOGLE -> PlatformTypeEnum.GOOGLE
            PLATFORM_BRAINTREE -> PlatformTypeEnum.BRAINTREE
            PLATFORM_APPLE -> PlatformTypeEnum.APPLE
            else -> null
        },
        code = this.codeRedeemed,
        promotionDetails = this.promotionDetails,
        purchaseId = this.purchaseId,
        isGrace = this.isGrace,
        isSoftDeclined = this.isSoftDeclined,
        isHardDeclined = this.isHardDeclined,
        isCancelled = this.isCancelled,
        subscriptionStatusDetails = this.subscriptionStatusDetails,
        registeredUserEmail = this.registeredUserEmail,
        isSchoolSubscription = this.isSchoolSubscription,
        canRequestRefund = this.canRequestRefund
    )
}

/**
 * Copies each display field across unchanged.
 */
fun SubscriptionDisplayResponse.toSubscriptionDisplay(): SubscriptionDisplay {
    return SubscriptionDisplay(
        subscriptionStatusDetails = this.subscriptionStatusDetails,
        provider = this.provider,
        type = this.type,
        startDateLabel = this.startDateLabel,
        renewalDateLabel = this.renewalDateLabel,
        showRenewalDate = this.showRenewalDate
    )
}
