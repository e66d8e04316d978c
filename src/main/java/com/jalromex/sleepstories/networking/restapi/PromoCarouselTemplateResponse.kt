/*
 * Carries one promo carousel item; only carouselType and title are non-null, the rest optional.
 */
package com.jalromex.sleepstories.networking.restapi

data class PromoCarouselTemplateResponse(
    val carouselType: String,
    val title: String,
    val subTitle: String?,
    val keyPoints: List<String>?,
    val review: String?,
    val author: String?,
    val imageUrl: String?
)
