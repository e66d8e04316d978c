/*
 * Settings destinations, each able to carry a flag marking it as opened from a deeplink.
 */
package com.jalromex.sleepstories.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
enum class SettingsScreen(var isDeeplink: Boolean = false) : Serializable {
    MAIN,
    BEDTIME_REMINDER,
    ACCOUNT_SETTINGS,
    MANAGE_SUBSCRIPTION,
    SELECT_ICON,
    APP_SETTINGS,
    HELP,
    TERMS,
    NONE;

    /**
     * Sets the flag on the shared enum constant, so it stays set for every later use of that
     * screen.
     */
    fun fromDeeplink(): SettingsScreen {
        this.isDeeplink = true
        return this
    }
}
