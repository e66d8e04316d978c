/*
 * Pairs a pop-up title with the promo panels it shows.
 */
package com.jalromex.sleepstories.networking.restapi.content

data class CrossAppsPromotionContent(
    val popUpTitle: String,
    val promoPanels: List<PromoPanel>,
)
