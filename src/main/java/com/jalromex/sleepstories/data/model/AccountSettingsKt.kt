/*
 * Maps the account settings response from the API into the app's AccountSettings model.
 */
@file:JvmName("AccountSettingsKt")

package com.jalromex.sleepstories.data.model

import com.jalromex.sleepstories.networking.restapi.AccountSettingsResponse
import java.time.YearMonth
import java.util.UUID

/**
 * Interest ids with no match in interests are dropped. Each child gets a new random id on every
 * call. A birth month of 0 becomes January, so year 2019 with month 0 gives 2019-01.
 */
fun AccountSettingsResponse.toAccountSettings(interests: List<Interest>): AccountSettings {
    return AccountSettings(
        interests = this.interestIds.mapNotNull { interestId ->
            interests.find { interestId == it.id }
        },
        isAdult = this.isAdult,
        children = this.children.map { child ->
            ChildData(
                id = UUID.randomUUID().toString(),
                name = child.firstName,
                dateOfBirth = YearMonth.of(
                    child.yearOfBirth,
                    if (child.monthOfBirth == 0) 1 else child.monthOfBirth,
                )
            )
        }
    )
}
