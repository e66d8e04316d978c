/*
 * One promo block with a button action string and optional label sets for subscription, playlist
 * and story; the mapper picks the label sets by action.
 */
package com.jalromex.sleepstories.networking.restapi.content

data class TrackRentalPromoScreenBlockResponse(
    val buttonAction: String? = null,
    val subscriptionLabels: TrackRentalPromoScreenBlockLabelsResponse? = null,
    val playlistLabels: TrackRentalPromoScreenBlockLabelsResponse? = null,
    val storyLabels: TrackRentalPromoScreenBlockLabelsResponse? = null
)
