/*
 * Profile update body whose fields are all nullable and default to null, so a caller can fill in
 * any subset of them.
 */
package com.jalromex.sleepstories.networking.restapi.profile

data class UpdateProfileRequest(
    val firstName: String? = null,
    val monthOfBirth: Int? = null,
    val yearOfBirth: Int? = null,
    val characterId: String? = null,
    val interests: List<String>? = null,
)
