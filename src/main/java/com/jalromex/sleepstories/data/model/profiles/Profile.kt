package com.jalromex.sleepstories.data.model.profiles

import java.time.YearMonth

data class Profile(
    val id: String,
    val firstName: String,
    val birthDate: YearMonth,
    val profileIconUrl: String,
    val avatarId: String?,
    val locationId: String?,
    val interestsList: List<String> = listOf(),
    val subInterestsList: List<String> = listOf(),
) {
    // Difference in calendar years only; 0 when the birth date lies in the future.
    val age: Int
        get() = birthDate?.let {
            // Read from the system clock in the default zone on every access.
            val now = YearMonth.now()
            // December of year N to January of N+9 gives 9, though only eight years and a month
            // passed.
            if (it.isAfter(now)) 0 else now.year - it.year
        } ?: 0
}
