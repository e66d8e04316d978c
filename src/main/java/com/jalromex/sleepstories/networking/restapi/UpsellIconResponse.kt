/*
 * One upsell entry: a nullable label and a nullable icon URL.
 */
package com.jalromex.sleepstories.networking.restapi

data class UpsellIconResponse(
    val label: String?,
    val iconUrl: String?
)
