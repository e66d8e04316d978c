package com.jalromex.sleepstories.networking.restapi.content

import bh.e_2

/**
 * One label set, reused for each unlock stage in ReferralScreenData.
 */
data class ReferralPopupLabels(
    @e_2(name = "ctaButton") val ctaButton: String?,
    @e_2(name = "title") val title: String?,
    @e_2(name = "mainText") val mainText: String?
)
