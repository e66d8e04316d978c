package com.jalromex.sleepstories.data.model.profiles

import java.time.YearMonth
import java.time.temporal.ChronoUnit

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
    // Whole years, months counted; 0 when the birth date lies in the future.
    val age: Int
        get() = birthDate?.let {
            // Read from the system clock in the default zone on every access.
            val now = YearMonth.now()
            // December of year N to January of N+9 gives 8, as only eight years and a month
            // passed.
            if (it.isAfter(now)) 0 else it.until(now, ChronoUnit.YEARS).toInt()
        } ?: 0
}
