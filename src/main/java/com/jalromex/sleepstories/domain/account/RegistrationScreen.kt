/*
 * Describes one registration screen: skippable flag, title, button text and optional welcome
 * popup.
 */
package com.jalromex.sleepstories.domain.account

import com.jalromex.sleepstories.domain.popups.WelcomePopUpScreen

data class RegistrationScreen(
    val isSkippable: Boolean,
    val title: String,
    val buttonLabel: String,
    val welcomePopUpScreen: WelcomePopUpScreen? = null
)
