/*
 * Full user profile as sent by the server; toProfile turns it into the app's Profile model.
 */
package com.jalromex.sleepstories.networking.restapi.profile

/**
 * Birth month and year default to 0, which toProfile reads as no birth date.
 */
data class FullProfileResponse(
    val userProfileId: String,
    val firstName: String?,
    val profileIconUrl: String?,
    var monthOfBirth: Int = 0,
    var yearOfBirth: Int = 0,
    val avatarId: String?,
    val locationId: String?,
    val interestsList: List<String>,
    val subInterestsList: List<String>,
)
