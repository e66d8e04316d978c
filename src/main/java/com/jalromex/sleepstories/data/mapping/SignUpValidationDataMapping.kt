package com.jalromex.sleepstories.data.mapping

// Object containing constant strings naming the fields in the Sign Up validation request
object SignUpValidationDataMapping {
    /**
     * Same key as the UpdateAnalyticIdsRequest property name.
     */
    const val ADJUST_ID = "adjustDistinctId"
    const val OPT_IN_PARTNER_UPDATES = "partnerUpdateOptIn"
    const val OPT_IN_TWILIGHT_UPDATES = "twilightUpdateOptIn"
    const val OPT_IN_ANALYTICS = "analyticsOptIn"
    const val COUNTRY = "country"
    const val APP_VERSION = "appVersion"
    const val TIMEZONE = "timeZone"
    const val PLATFORM = "platform"
    const val PROMO_CODE_USED = "promoCodeUsed"
    /**
     * The sent key is onBoardingId, unlike this constant's name.
     */
    const val ONBOARDING_AB_GROUP = "onBoardingId"
}
