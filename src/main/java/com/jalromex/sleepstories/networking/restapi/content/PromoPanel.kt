/*
 * Holds one promo panel's text and URLs; only tag is nullable, every other field is required.
 */
package com.jalromex.sleepstories.networking.restapi.content

data class PromoPanel(
    val id: String,
    val iconUrl: String,
    val ctaButtonLabel: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val linkUrl: String,
    val tag: String?,
)
