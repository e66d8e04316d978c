/*
 * Groups stories, interactives and playlists with a flag saying whether playback is allowed.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.Interactives
import com.jalromex.sleepstories.domain.playlists.Playlist

data class HomeData(
	val stories: List<Story>,
	val interactives: Interactives,
	val playlists: List<Playlist>,
	val allowPlay: Boolean
)
