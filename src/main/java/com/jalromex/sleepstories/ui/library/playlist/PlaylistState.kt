/*
 * States of a playlist's unlock offer; only LOADED carries data, an optional price text and rental
 * days.
 */
package com.jalromex.sleepstories.ui.library.playlist

sealed class PlaylistState {
    data object LOADING : PlaylistState()
    data object UNAVAILABLE : PlaylistState()
    data class LOADED(val priceText: String?, val durationInDays: Int) : PlaylistState()
}
