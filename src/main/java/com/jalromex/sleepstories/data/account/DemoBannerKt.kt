/*
 * Builds a DemoBanner from a banner response, filling day-count placeholders in the title,
 * subtitle and button label through replacePlaceholders, while the button action is copied
 * unchanged.
 */
@file:JvmName("DemoBannerKt")

package com.jalromex.sleepstories.data.account

import com.jalromex.sleepstories.networking.restapi.content.DemoBannerResponse

/**
 * isActive is always true for a banner built here.
 */
fun DemoBannerResponse.toDemoBanner(numberOfDaysRemaining: Int) = DemoBanner(
	isActive = true,
	title = replacePlaceholders(title, numberOfDaysRemaining),
	subtitle = replacePlaceholders(subtitle, numberOfDaysRemaining),
	buttonText = replacePlaceholders(actionButton.buttonLabel, numberOfDaysRemaining),
	buttonAction = actionButton.buttonAction
)

fun replacePlaceholders(text: String, numberOfDaysRemaining: Int): String {
	// Matching is case-sensitive; for example 1 gives "1 day", while 0 or 3 give "0 days" or "3
	// days".
	return if (numberOfDaysRemaining == 1) {
		text.replace("<daysleftindemo/>", numberOfDaysRemaining.toString(), false)
			.replace("<dayword/>", "day", false)
	} else {
		text.replace("<daysleftindemo/>", numberOfDaysRemaining.toString(), false)
			.replace("<dayword/>", "days", false)
	}
}
