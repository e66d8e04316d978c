/*
 * Pairs the registration screens for the default and demo flows.
 */
package com.jalromex.sleepstories.domain.account

data class RegistrationScreenConfig (
    val defaultRegistrationScreen: RegistrationScreen,
    val demoRegistrationScreen: RegistrationScreen,
)
