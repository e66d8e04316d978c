/*
 * Converts the rental promo screen response into the domain TrackRentalPromoScreen. Each block
 * maps to a card, and blocks that fail the checks are dropped. The screen is enabled only if at
 * least one card survives; otherwise the shared disabled screen is returned. A label set converts
 * only when title, text and buttonLabel are all present.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.jalromex.sleepstories.domain.tracks.TrackRentalButtonAction
import com.jalromex.sleepstories.domain.tracks.TrackRentalPromoScreen
import com.jalromex.sleepstories.domain.tracks.TrackRentalPromoScreenCard
import com.jalromex.sleepstories.domain.tracks.TrackRentalPromoScreenCardLabels

data class TrackRentalPromoScreenResponse(
    val title: String,
    val trackRentalPromoScreenBlocks: List<TrackRentalPromoScreenBlockResponse>
)

internal fun TrackRentalPromoScreenResponse.toTrackRentalPromoScreen(): TrackRentalPromoScreen {
    val trackRentalPromoScreenCards = this.trackRentalPromoScreenBlocks.mapNotNull {
        it.toTrackRentalPromoScreenCard()
    }
    /**
     * Example: three blocks where two have unknown actions give one card, so the screen is
     * enabled; zero cards give disabledPromoScreen and the response title is discarded.
     */
    return if (trackRentalPromoScreenCards.isNotEmpty()) {
        TrackRentalPromoScreen(
            isEnabled = true,
            title = title,
            trackRentalPromoScreenCards = trackRentalPromoScreenCards
        )
    } else {
        TrackRentalPromoScreen.disabledPromoScreen
    }
}

internal fun TrackRentalPromoScreenBlockLabelsResponse.toTrackRentalPromoScreenBlockLabels(): TrackRentalPromoScreenCardLabels? {
    // One missing field discards the whole label set rather than building a partial one.
    if (title == null) return null
    if (text == null) return null
    if (buttonLabel == null) return null
    return TrackRentalPromoScreenCardLabels(
        title = this.title,
        text = this.text,
        buttonLabel = this.buttonLabel
    )
}

internal fun TrackRentalPromoScreenBlockResponse.toTrackRentalPromoScreenCard(): TrackRentalPromoScreenCard? {
    if (buttonAction == null) return null
    // A rent card needs playlist or story labels, and each converts on its own, so one side may
    // end up null.
    return if (buttonAction == "rent" && (playlistLabels != null || storyLabels != null)) {
        TrackRentalPromoScreenCard(
            buttonAction = TrackRentalButtonAction.RENT,
            storyLabels = storyLabels?.toTrackRentalPromoScreenBlockLabels(),
            playlistLabels = playlistLabels?.toTrackRentalPromoScreenBlockLabels()
        )
    } else if (buttonAction == "subscribe" && subscriptionLabels != null) {
        // An incomplete subscription label set drops the whole card through the elvis return, and
        // any action other than "rent" or "subscribe" gives null.
        TrackRentalPromoScreenCard(
            buttonAction = TrackRentalButtonAction.SUBSCRIBE,
            subscriptionLabels = subscriptionLabels.toTrackRentalPromoScreenBlockLabels()
                ?: return null
        )
    } else null
}
