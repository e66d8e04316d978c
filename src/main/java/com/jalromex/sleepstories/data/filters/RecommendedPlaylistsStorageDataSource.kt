/*
 * Storage contract for one recommended playlists response that can be read, replaced or cleared.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.networking.restapi.RecommendedPlaylistsResponse

interface RecommendedPlaylistsStorageDataSource {
	fun getRecommendedPlaylistsResponse(): RecommendedPlaylistsResponse?
	fun saveRecommendedPlaylistsResponse(recommendedPlaylistsResponse: RecommendedPlaylistsResponse)
	fun clear()
}
