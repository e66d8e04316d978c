package com.jalromex.sleepstories.networking.restapi.content

/**
 * Both fields are non-null with no defaults. An empty block list still satisfies the type.
 */
data class TrackRentalPromoScreenResponse(
    val title: String,
    val trackRentalPromoScreenBlocks: List<TrackRentalPromoScreenBlockResponse>
)
