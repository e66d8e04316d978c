/*
 * Contract for reading and writing the app-flow and onboarding registration-screen show flags.
 */
package com.jalromex.sleepstories.data.account.signup

interface RegistrationScreenTriggerDataSource {
    fun shouldShowRegDuringAppFlowTrigger(): Boolean
    fun shouldShowRegDuringOnboardingTrigger(): Boolean
    fun updateRegDuringAppFlowTrigger(shouldShow: Boolean)
    fun updateRegDuringOnboardingTrigger(shouldShow: Boolean)
}
