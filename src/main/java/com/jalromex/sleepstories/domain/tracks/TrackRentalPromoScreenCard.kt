/*
 * Holds a card's button action plus optional label sets for story, playlist and subscription, each
 * of which may be null.
 */
package com.jalromex.sleepstories.domain.tracks

data class TrackRentalPromoScreenCard(
    val buttonAction: TrackRentalButtonAction,
    var storyLabels: TrackRentalPromoScreenCardLabels? = null,
    var playlistLabels: TrackRentalPromoScreenCardLabels? = null,
    var subscriptionLabels: TrackRentalPromoScreenCardLabels? = null,
)
