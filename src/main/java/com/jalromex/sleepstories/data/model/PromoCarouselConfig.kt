package com.jalromex.sleepstories.data.model

/**
 * Generic data model for Promo carousel configuration
 *
 * @param carouselType determines the type of the carousel
 * @param title title of the carousel, mandatory for all types
 * @param subTitle optional subtitle
 * @param review optional review text
 * @param author optional author name
 * @param imageUrl optional image URL
 * @param keyPoints list of single string items
 */
data class PromoCarouselConfig(
    val carouselType: PromoCarouselType,
    val title: String,
    val subTitle: String?,
    val review: String?,
    val author: String?,
    val imageUrl: String?,
    val keyPoints: List<String>
)
