/*
 * Three add-child flow values, with NONE for no flow. @Keep stops shrinkers from removing them.
 */
package com.jalromex.sleepstories.ui

import androidx.annotation.Keep

@Keep
enum class AddChildFlow {
    OPEN_SELECT_PROFILE,
    OPEN_PROFILES,
    NONE,
}
