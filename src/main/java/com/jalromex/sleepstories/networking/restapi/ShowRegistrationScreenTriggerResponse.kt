/*
 * Carries a single REST response flag saying whether to show registration.
 */
package com.jalromex.sleepstories.networking.restapi

data class ShowRegistrationScreenTriggerResponse(
    val showRegistrationScreen : Boolean
)
