package app.navigation3

import app.playback.PlayerState

/** Destructuring of MiniPlayerPlaybackData into position and state, as for a Kotlin data class. */
operator fun MiniPlayerPlaybackData.component1(): Long = playbackPosition

operator fun MiniPlayerPlaybackData.component2(): PlayerState = playerState
