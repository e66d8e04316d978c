/*
 * Three named flow values; @Keep keeps the enum from being removed by code shrinking.
 */
package com.jalromex.sleepstories.ui.profiles

import androidx.annotation.Keep

@Keep
enum class AddChildFlow {
    OPEN_SELECT_PROFILE,
    OPEN_PROFILES,
    NONE,
}
