/*
 * Builds registration screen models from the pop-up screens response. Each registration screen
 * response is copied field by field, and only the demo screen receives the converted welcome
 * popup.
 */
package com.jalromex.sleepstories.domain.account

import com.jalromex.sleepstories.domain.popups.WelcomePopUpScreen
import com.jalromex.sleepstories.domain.popups.toWelcomePopupScreen
import com.jalromex.sleepstories.networking.restapi.content.PopUpScreensResponse
import com.jalromex.sleepstories.networking.restapi.content.RegistrationScreenResponse

fun RegistrationScreenResponse.toRegistrationScreen(
    welcomePopUpScreen: WelcomePopUpScreen? = null
) = RegistrationScreen(
    isSkippable = this.isSkippable,
    title = this.title,
    buttonLabel = this.buttonLabel,
    welcomePopUpScreen = welcomePopUpScreen
)

fun PopUpScreensResponse.toRegistrationScreenConfig() = RegistrationScreenConfig(
    defaultRegistrationScreen = this.defaultRegistrationScreen.toRegistrationScreen(),
    demoRegistrationScreen =
        this.demoRegistrationScreen.toRegistrationScreen(welcomePopUpScreen.toWelcomePopupScreen())
)
