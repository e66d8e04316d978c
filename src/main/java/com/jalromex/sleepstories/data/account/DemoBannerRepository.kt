/*
 * Builds the home upsell banner for the current account and adds the number of demo days left. The
 * time until the profile's demo end is turned into whole hours, then rounded up to days.
 */
package com.jalromex.sleepstories.data.account

import com.jalromex.sleepstories.domain.home.HomeUpsellBanner
import com.jalromex.sleepstories.domain.home.toHomeUpsellBanner
import com.jalromex.sleepstories.networking.restapi.content.HomeBannerScreenResponse
import java.time.Duration
import java.time.Instant
import kotlin.math.ceil

class DemoBannerRepository(
    private var accountManager: AccountManager
) {

    /**
     * Rounds up: 25 hours gives ceil(25 / 24.0) = 2 days and 24 hours gives 1; zero or negative
     * hours means the demo is over and gives null.
     */
    private fun calculateDaysLeft(hoursRemaining: Int): Int? {
        return when {
            hoursRemaining <= 0 -> null // demo expired
            else -> {
                ceil(hoursRemaining / 24.0).toInt()
            }
        }
    }

    fun getBanner(upsellBannerResponse: HomeBannerScreenResponse?): HomeUpsellBanner? {

        val profile = accountManager.account.profile
        val demoEndMillis = profile?.demoEndTimeMillis
        val hoursRemaining: Int? =
            demoEndMillis?.let {
                val duration = Duration.between(Instant.now(), Instant.ofEpochMilli(demoEndMillis))
                // toHours truncates toward zero, so 59 minutes left becomes 0 hours and counts as
                // expired.
                duration.toHours().toInt()
            }
        val daysRemaining = hoursRemaining?.let { calculateDaysLeft(hoursRemaining) }

        // No profile means no banner; a profile without a demo end time still gets a banner, with
        // a null day count.
        return profile?.let {
            upsellBannerResponse?.toHomeUpsellBanner(numberOfDaysRemaining = daysRemaining)
        }
    }
}
