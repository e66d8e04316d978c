/*
 * Describes a track rental promo screen: whether it is shown, an optional title, and its cards.
 */
package com.jalromex.sleepstories.domain.tracks

data class TrackRentalPromoScreen(
    val isEnabled: Boolean,
    val title: String? = null,
    var trackRentalPromoScreenCards: List<TrackRentalPromoScreenCard> = emptyList()
) {
    companion object {
        /**
         * Shared instance with no title and no cards.
         */
        val disabledPromoScreen =
            TrackRentalPromoScreen(false)
    }
}
