/*
 * Holds settings for six pop-up and explainer screens in one response; the default and demo
 * registration screens share one type.
 */
package com.jalromex.sleepstories.networking.restapi.content

data class PopUpScreensResponse(
    val endOfDemoPopUpScreen: EndOfDemoPopUpScreenResponse,
    val rentalsExplainerScreen: RentalsExplainerScreenResponse,
    val limitedAccessExplainerScreen: LimitedAccessExplainerScreenResponse,
    val welcomePopUpScreen: WelcomePopUpScreenResponse,
    val defaultRegistrationScreen: RegistrationScreenResponse,
    val demoRegistrationScreen: RegistrationScreenResponse,
)
