/*
 * Presents a Playlist as a Recommendation, taking imageUrl and title from the playlist.
 */
package com.jalromex.sleepstories.domain

import com.jalromex.sleepstories.domain.playlists.Playlist

data class PlaylistRecommendation(
    var playlist: Playlist,
    override var startHour: Int,
    override var endHour: Int,
    override var type: String,
) : Recommendation(
    startHour = startHour,
    endHour = endHour,
    type = type,
) {

    /**
     * imageUrl and title are initialized once at construction, so reassigning playlist later
     * leaves them unchanged.
     */
    override val imageUrl = playlist.miniHomeTileUrl
    override val title = playlist.name
}
