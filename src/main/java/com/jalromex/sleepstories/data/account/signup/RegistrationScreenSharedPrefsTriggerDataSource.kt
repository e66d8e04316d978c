/*
 * Keeps the two registration-screen show flags as booleans in SharedPreferences, one key per flag.
 * A flag that was never written reads as false, so the screen stays hidden until a flag is set to
 * true.
 */
package com.jalromex.sleepstories.data.account.signup

import android.content.SharedPreferences
import prefs.putBoolean

class RegistrationScreenSharedPrefsTriggerDataSource(
    private val preferences: SharedPreferences
) : RegistrationScreenTriggerDataSource {
    override fun shouldShowRegDuringAppFlowTrigger(): Boolean {
        return preferences.getBoolean(APP_FLOW_TRIGGER_REF, false)
    }

    override fun shouldShowRegDuringOnboardingTrigger(): Boolean {
        return preferences.getBoolean(ONBOARDING_TRIGGER_REF, false)
    }

    override fun updateRegDuringAppFlowTrigger(shouldShow: Boolean) {
        preferences.putBoolean(APP_FLOW_TRIGGER_REF, shouldShow)
    }

    override fun updateRegDuringOnboardingTrigger(shouldShow: Boolean) {
        preferences.putBoolean(ONBOARDING_TRIGGER_REF, shouldShow)
    }

    companion object {
        /**
         * These key names are part of the stored data: renaming either one makes previously saved
         * flags read as false.
         */
        private const val APP_FLOW_TRIGGER_REF = "show_during_app_flow_ref"
        private const val ONBOARDING_TRIGGER_REF = "show_during_onboarding_ref"
    }
}
