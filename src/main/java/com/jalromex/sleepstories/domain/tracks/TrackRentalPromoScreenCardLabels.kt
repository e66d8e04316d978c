/*
 * Holds the title, body text and button label for one promo card.
 */
package com.jalromex.sleepstories.domain.tracks

data class TrackRentalPromoScreenCardLabels(
    val title: String,
    val text: String,
    val buttonLabel: String
)
