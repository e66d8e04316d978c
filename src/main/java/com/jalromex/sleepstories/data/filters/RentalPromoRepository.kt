/*
 * Forwards the rental promo screen request to ContentRepository as a suspend call and returns
 * whatever it gives, including null.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.domain.tracks.TrackRentalPromoScreen

class RentalPromoRepository(
	private var contentRepository: ContentRepository
) {

	suspend fun getTrackRentalPromoScreen(): TrackRentalPromoScreen? {
		return contentRepository.getTrackRentalPromoScreen()
	}
}
