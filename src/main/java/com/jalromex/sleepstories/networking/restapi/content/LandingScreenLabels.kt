package com.jalromex.sleepstories.networking.restapi.content

import bh.e_2

/**
 * All labels may be null. The annotation names use "sellPoint" where the properties use "upsell".
 */
data class LandingScreenLabels(
    @e_2(name = "title") val title: String?,
    @e_2(name = "ctaButton") val ctaButton: String?,
    @e_2(name = "footer") val footer: String?,
    @e_2(name = "sellPointTitle") val upsellTitle: String?,
    @e_2(name = "sellPoint1") val upsellPoint1: String?,
    @e_2(name = "sellPoint2") val upsellPoint2: String?,
    @e_2(name = "sellPoint3") val upsellPoint3: String?
)
