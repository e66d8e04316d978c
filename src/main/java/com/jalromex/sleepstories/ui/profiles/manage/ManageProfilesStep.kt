/*
 * Enumerates the three start steps ManageProfilesActivity can open its navigation graph at.
 */
package com.jalromex.sleepstories.ui.profiles.manage

import androidx.annotation.Keep
import java.io.Serializable

@Keep
enum class ManageProfilesStep : Serializable {
    INTERESTS_STEP,
    ADD_CHILD_STEP,
    SELECT_PROFILES
}
