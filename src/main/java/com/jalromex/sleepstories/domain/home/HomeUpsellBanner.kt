/*
 * Turns a home banner screen response into a HomeUpsellBanner by filling the day-count tags in its
 * texts and choosing a subscribe or register action from the button's action string. A title that
 * cannot be filled, or an unknown action, drops the whole banner, while a header or subtitle that
 * cannot be filled just stays null.
 */
package com.jalromex.sleepstories.domain.home

import com.jalromex.sleepstories.networking.restapi.content.HomeBannerScreenResponse

data class HomeUpsellBanner(
    var header: String?,
    var title: String,
    var subtitle: String?,
    var buttonLabel: String?,
    var imgUrl: String?,
    var action: HomeUpsellAction?,
)

fun replacePlaceholders(text: String, numberOfDaysRemaining: Int?): String? {
    /**
     * Returns null only when a day-count tag is present but no count is known.
     */
    if (text.contains("<daysleftindemo") && numberOfDaysRemaining == null) {
        return null
    }
    /**
     * With a count of 1, "<daysleftindemo/> <dayword/>" becomes "1 day"; with a count of 3 it
     * becomes "3 days".
     */
    return if (numberOfDaysRemaining == 1) {
        text.replace("<daysleftindemo/>", "$numberOfDaysRemaining").replace("<dayword/>", "day")
    } else {
        text.replace("<daysleftindemo/>", "$numberOfDaysRemaining").replace("<dayword/>", "days")
    }
}

fun HomeBannerScreenResponse.toHomeUpsellBanner(numberOfDaysRemaining: Int?): HomeUpsellBanner? {
    val mainContent =
        (replacePlaceholders(title, numberOfDaysRemaining) ?: return null)
    val bannerHeader = replacePlaceholders(header, numberOfDaysRemaining)
    val bannerSubTitle = replacePlaceholders(subtitle, numberOfDaysRemaining)
    val buttonLabel = actionButton.buttonLabel
    val buttonAction = actionButton.buttonAction
    // Both actions take the filled-in title as their bannerId.
    val actionType =
        when (buttonAction) {
            "subscribe" ->
                HomeUpsellAction.SubscribeAction(
                    bannerId = mainContent,
                )

            "register" ->
                HomeUpsellAction.RegisterAction(
                    bannerId = mainContent,
                )

            else -> return null
        }
    return HomeUpsellBanner(
        header = bannerHeader,
        title = mainContent,
        subtitle = bannerSubTitle,
        buttonLabel = buttonLabel,
        imgUrl = imgUrl,
        action = actionType,
    )
}
