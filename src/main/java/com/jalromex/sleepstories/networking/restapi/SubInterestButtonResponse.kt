/*
 * REST response for one sub-interest button; only subInterestId is non-nullable.
 */
package com.jalromex.sleepstories.networking.restapi

data class SubInterestButtonResponse (
    val subInterestId: String,
    val avatarSpeechText: String?,
    val label: String?
)
