/*
 * Maps a FullProfileResponse to Profile, building a YearMonth birth date and replacing a null name
 * or icon URL with an empty string.
 */
@file:JvmName("FullProfileResponseKt")

package com.jalromex.sleepstories.networking.restapi.profile

import com.jalromex.sleepstories.data.model.profiles.Profile

import java.time.YearMonth

fun FullProfileResponse.toProfile(): Profile {
    // A year of 0 or below means no birth date, so the current month is used.
    val ym = if (yearOfBirth > 0) {
        // monthOfBirth is zero-based; birth years are limited to the last 99 years
        val m = (monthOfBirth + 1).coerceIn(1, 12)
        val first = (YearMonth.now().year - 99)
        // For example, monthOfBirth 12 gives 13 and is clamped to 12, and a year older than the
        // cut-off is raised to it.
        val y = maxOf(yearOfBirth, first)
        YearMonth.of(y, m)
    } else {
        YearMonth.now()
    }
    return Profile(
        id = userProfileId,
        firstName = firstName.orEmpty(),
        birthDate = ym,
        profileIconUrl = profileIconUrl.orEmpty(),
        avatarId = avatarId,
        locationId = locationId,
        interestsList = interestsList,
        subInterestsList = subInterestsList
    )
}
