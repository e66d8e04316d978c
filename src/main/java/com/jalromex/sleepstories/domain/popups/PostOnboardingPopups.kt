/*
 * Bundles the four popup screen models that are built together from one popup-screens response.
 */
package com.jalromex.sleepstories.domain.popups

data class PostOnboardingPopups(
    val endOfDemoPopUpScreen: EndOfDemoPopUpScreen,
    val rentalsExplainerScreen: RentalsExplainerScreen,
    val limitedAccessExplainerScreen: LimitedAccessExplainerScreen,
    val welcomePopUpScreen: WelcomePopUpScreen
)
