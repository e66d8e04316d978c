/*
 * Request body for saving profile settings. Every field is nullable and defaults to null, so a
 * request can carry any subset of them.
 */
package com.jalromex.sleepstories.networking.restapi.profile

data class SaveSettingsRequest(
    val firstName: String? = null,
    val monthOfBirth: Int? = null,
    val yearOfBirth: Int? = null,
    val interests: List<String>? = null,
    val subInterests: List<String>? = null,
    val avatarId: String? = null,
    val locationId: String? = null,
)
