/*
 * Holds one subscription's state in mutable fields, where only type has no default, and tells
 * whether it is a paid recurring subscription bought through Amazon or Google.
 */
package com.jalromex.sleepstories.data.model.network

import com.jalromex.sleepstories.data.model.PlatformTypeEnum

/**
 * Being a data class, equality and copy cover every constructor field, including the email and
 * dates.
 */
data class Subscription(
    var subscriptionDisplay: SubscriptionDisplay? = null,
    var type: SubscriptionType,
    var id: String? = null,
    var isValid: Boolean = false,
    var otherAppsBundleSubscriptionValid: Boolean = false,
    var isAllAppsBundleSubscription: Boolean = false,
    var isTrial: Boolean = false,
    var isTrialUsed: Boolean = false,
    var startDateMillis: Long? = null,
    var lastTrialEndDateMillis: Long? = null,
    var provider: PlatformTypeEnum? = null,
    var providerString: String? = null,
    var code: String? = null,
    var endDateMillis: Long? = null,
    var promotionDetails: String? = null,
    var purchaseId: String? = null,
    var isGrace: Boolean = false,
    var isSoftDeclined: Boolean = false,
    var isHardDeclined: Boolean = false,
    var isCancelled: Boolean = false,
    var subscriptionStatusDetails: String? = null,
    var registeredUserEmail: String? = null,
    var isSchoolSubscription: Boolean = false,
    var canRequestRefund: Boolean = false
) {
    fun isMobileAndroidPaidRecurringSubscription(): Boolean {
        // Only provider is checked, not providerString. For example, a valid, non-trial RECURRING
        // subscription from GOOGLE gives true, while a null provider gives false.
        return isValid && !isTrial && type == SubscriptionType.RECURRING && (provider == PlatformTypeEnum.AMAZON || provider == PlatformTypeEnum.GOOGLE)
    }
}
