/*
 * Builds a profile-creation request where every field is nullable and defaults to null, so callers
 * can pass any subset, for example only firstName.
 */
package com.jalromex.sleepstories.networking.restapi.profile

data class CreateProfileRequest(
    val firstName: String? = null,
    val monthOfBirth: Int? = null,
    val yearOfBirth: Int? = null,
    val interests: List<String>? = null,
    val subInterests: List<String>? = null,
    val avatarId: String? = null,
    val locationId: String? = null,
)
