/*
 * Holds the answers gathered during onboarding in mutable fields, starting from an instance with
 * every field null and no interests, and turns them into a CreateProfileRequest. That request
 * splits the birth month into separate month and year numbers. It strips starred markings from
 * interest keys to get the main ids and flattens the interest map's values into sub-interest ids.
 */
package com.jalromex.sleepstories.domain.onboarding

import com.jalromex.sleepstories.networking.restapi.profile.CreateProfileRequest
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import java.util.regex.Pattern

data class OnboardingUserInfo(
    var name: String?,
    var dateOfBirth: YearMonth?,
    var interests: Map<String, List<String>>,
    var selectedAvatarId: String?,
    var locationId: String?,
) {
    companion object {
        fun empty(): OnboardingUserInfo = OnboardingUserInfo(
            name = null,
            dateOfBirth = null,
            interests = mapOf(),
            selectedAvatarId = null,
            locationId = null
        )
    }

    /**
     * Counts whole years, months included, so born 2010-12 with now 2024-01 gives 13. A
     * null or future date of birth gives 0.
     */
    fun getAge(): Int {
        return dateOfBirth?.run {
            val currentMonth = YearMonth.now()
            if (!isAfter(currentMonth)) {
                until(currentMonth, ChronoUnit.YEARS).toInt()
            } else {
                0
            }
        } ?: 0
    }

    /**
     * Main interest ids are the interest keys with any *...* markings removed.
     */
    fun getMainInterestIds(): List<String> {
        // A key such as "music*new*" becomes "music", so two keys that differ only by their
        // markings give the same id twice.
        val specialMarkingsRegex = Pattern.compile("\\*[^*]*\\*")
        return interests.keys.map { specialMarkingsRegex.matcher(it).replaceAll("") }.toList()
    }

    fun getSubInterestIds(): List<String> {
        // Ids keep the map's iteration order and are not deduplicated, so an id listed under two
        // main interests appears twice.
        return interests.values.flatten()
    }

    fun toCreateProfileRequest(): CreateProfileRequest {
        return CreateProfileRequest(
            firstName = name,
            monthOfBirth = dateOfBirth?.monthValue,
            yearOfBirth = dateOfBirth?.year,
            interests = getMainInterestIds(),
            subInterests = getSubInterestIds(),
            avatarId = selectedAvatarId,
            locationId = locationId,
        )
    }
}
