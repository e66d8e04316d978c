/*
 * Optional avatar, location and recommendation for the home header, each defaulting to null when
 * absent.
 */
package com.jalromex.sleepstories.domain.home

import com.jalromex.sleepstories.domain.Recommendation
import com.jalromex.sleepstories.domain.onboarding.Avatar
import com.jalromex.sleepstories.domain.onboarding.Location

data class HomeHeader(
    val avatar: Avatar? = null,
    val location: Location? = null,
    val recommendation: Recommendation? = null
)
