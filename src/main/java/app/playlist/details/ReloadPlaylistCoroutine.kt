/*
 * Reloading simply delegates to updateUnlockButton and returns its result.
 */
package app.playlist.details

import com.jalromex.sleepstories.ui.library.playlist.RecommendedPlaylistDetailsViewModel

suspend fun RecommendedPlaylistDetailsViewModel.ReloadPlaylistCoroutine() = updateUnlockButton()
