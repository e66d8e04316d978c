/*
 * Carries the title, text and button label for one promo card variant.
 */
package com.jalromex.sleepstories.networking.restapi.content

data class TrackRentalPromoScreenBlockLabelsResponse(
    val title: String?,
    val text: String?,
    val buttonLabel: String?
)
