/*
 * Handles a cast button click by refreshing playback state and then, based on the current cast
 * connection state, opening either the cast controller or the route picker dialog.
 */
package app.player.ui

import app.player.PlayerViewModel
import app.player.CastConnectionState
import kotlinx.coroutines.flow.updateAndGet

internal class CastClickAction(private val viewModel: PlayerViewModel) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            refreshPlaybackState()
            // Any other connection state leaves the UI state unchanged.
            when (cleanup.getConnectionState().value) {
                CastConnectionState.CONNECTED -> {
                    uiState.updateAndGet { it.copy(showCastController = true) }
                }
                CastConnectionState.AVAILABLE, CastConnectionState.CONNECTING -> {
                    uiState.updateAndGet { it.copy(showCastRouteDialog = true) }
                }
                else -> {}
            }
        }
    }
}
