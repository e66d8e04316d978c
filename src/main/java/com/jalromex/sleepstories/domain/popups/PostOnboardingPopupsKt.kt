/*
 * Converts the network popup-screen responses into the domain popup models used by the app. Each
 * extension maps one response type field by field into its matching data class. Nested values such
 * as action buttons and end-of-demo blocks go through the smaller mappers, so control flows from
 * toPostOnboardingPopups down through each screen mapper to toActionButton. The functions keep no
 * state, so they can be called in any order and as often as needed.
 */
@file:JvmName("PostOnboardingPopupsKt")

package com.jalromex.sleepstories.domain.popups

import com.jalromex.sleepstories.networking.restapi.content.ActionButtonResponse
import com.jalromex.sleepstories.networking.restapi.content.EndOfDemoPopUpScreenBlockResponse
import com.jalromex.sleepstories.networking.restapi.content.EndOfDemoPopUpScreenResponse
import com.jalromex.sleepstories.networking.restapi.content.LimitedAccessExplainerScreenResponse
import com.jalromex.sleepstories.networking.restapi.content.PopUpScreensResponse
import com.jalromex.sleepstories.networking.restapi.content.RentalsExplainerScreenResponse
import com.jalromex.sleepstories.networking.restapi.content.WelcomePopUpScreenResponse

/**
 * Every screen mapper below reuses this leaf mapper, so a change to ActionButton's fields only
 * needs updating here.
 */
fun ActionButtonResponse.toActionButton(): ActionButton {
    return ActionButton(
        buttonLabel = buttonLabel,
        buttonAction = buttonAction,
    )
}

fun EndOfDemoPopUpScreenBlockResponse.toEndOfDemoPopupScreenBlock(): EndOfDemoPopUpScreenBlock {
    return EndOfDemoPopUpScreenBlock(
        title = title,
        subtitle = subtitle,
        actionButton = actionButton.toActionButton()
    )
}

/**
 * The map call keeps both count and order: a response with three blocks yields three domain blocks
 * in the same order, and an empty list yields an empty list.
 */
fun EndOfDemoPopUpScreenResponse.toEndOfDemoPopupScreen(): EndOfDemoPopUpScreen {
    return EndOfDemoPopUpScreen(
        title = title,
        endOfDemoPopUpScreenBlocks = endOfDemoPopUpScreenBlocks.map { it.toEndOfDemoPopupScreenBlock() }
    )
}

/**
 * The bulletPoints list is handed over as the same reference, with no conversion of its elements.
 */
fun RentalsExplainerScreenResponse.toRentalsExplainerScreen(): RentalsExplainerScreen {
    return RentalsExplainerScreen(
        title = title,
        imgUrl = imgUrl,
        bulletPoints = bulletPoints,
        actionButton = actionButton.toActionButton()
    )
}

fun LimitedAccessExplainerScreenResponse.toLimitedAccessExplainerScreen(): LimitedAccessExplainerScreen {
    return LimitedAccessExplainerScreen(
        title = title,
        imgUrl1 = imgUrl1,
        textLine1= textLine1,
        imgUrl2 = imgUrl2,
        textLine2 = textLine2,
        actionButton = actionButton.toActionButton()
    )
}

fun WelcomePopUpScreenResponse.toWelcomePopupScreen(): WelcomePopUpScreen {
    return WelcomePopUpScreen(
        title = title,
        imgUrl = imgUrl,
        keyPoints = keyPoints,
        actionButton = actionButton.toActionButton()
    )
}

/**
 * All four screens are converted eagerly in one call. If any nested mapper throws, no
 * PostOnboardingPopups is produced.
 */
fun PopUpScreensResponse.toPostOnboardingPopups(): PostOnboardingPopups {
    return PostOnboardingPopups(
        endOfDemoPopUpScreen = endOfDemoPopUpScreen.toEndOfDemoPopupScreen(),
        rentalsExplainerScreen = rentalsExplainerScreen.toRentalsExplainerScreen(),
        limitedAccessExplainerScreen = limitedAccessExplainerScreen.toLimitedAccessExplainerScreen(),
        welcomePopUpScreen = welcomePopUpScreen.toWelcomePopupScreen()
    )
}
