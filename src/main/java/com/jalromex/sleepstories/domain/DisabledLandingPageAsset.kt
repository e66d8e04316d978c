/*
 * Describes the images for one time of day; only the background URL is required.
 */
package com.jalromex.sleepstories.domain

data class DisabledLandingPageAsset(
    val timeOfDayTag: String,
    val characterAnimationUrl: String? = null,
    val backgroundAnimationUrl: String? = null,
    val backgroundUrl: String,
)
