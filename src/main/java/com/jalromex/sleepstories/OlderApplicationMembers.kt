package com.jalromex.sleepstories

import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.general.AppInfoDataSource
import com.jalromex.sleepstories.data.general.AppInfoRepository

/**
 * Members the older BaseApplication calls on the current data classes, which no longer declare
 * them. The flags it sets are kept here for the life of the process.
 */
internal object OlderAppInfoFlags {
    @Volatile
    var forceAnalyticsUpload = false

    @Volatile
    var eligibleForOnboarding = false
}

/** The first launch date as the older application compares it. */
fun AppInfoRepository.getFirstLaunchDate(): hn.f_2 = hn.f_2(firstLaunchDate)

fun AppInfoRepository.setForceAnalyticsUpload(force: Boolean) {
    OlderAppInfoFlags.forceAnalyticsUpload = force
}

fun AppInfoDataSource.setIsEligibleForOnboarding(eligible: Boolean) {
    OlderAppInfoFlags.eligibleForOnboarding = eligible
}

/**
 * The current account keeps no registration-mandatory flag from its subscription (only the
 * backend's SubscriptionJson carries one), so registration is never mandatory.
 */
fun AccountManager.isRegistrationMandatory(): Boolean = false
