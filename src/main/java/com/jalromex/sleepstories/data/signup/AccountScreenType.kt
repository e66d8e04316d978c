/*
 * Enumerates account screen variants, NONE first; Serializable, so a Bundle can carry it.
 */
package com.jalromex.sleepstories.data.signup

import androidx.annotation.Keep
import java.io.Serializable

@Keep
enum class AccountScreenType : Serializable {
    NONE,
    SETTINGS,
    CREATE_PLAYLIST,
    ADD_TO_PLAYLIST,
    REDEEM_CODE,
    ONBOARDING
}
