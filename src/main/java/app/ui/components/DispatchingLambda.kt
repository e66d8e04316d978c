/*
 * A one-argument callback whose kind picks the action. Kind 0 appends the received string to a PIN
 * state; any other value saves a fragment's playlist changes, then closes to show the playlist.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import com.jalromex.sleepstories.ui.playback.playlist.custom.AddTracksToCustomPlaylistFragment
import app.listeners.NextAction

class DispatchingLambda(
    val kind: Int,
    val target: Any,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val number = p1 as String
                @Suppress("UNCHECKED_CAST")
                val pin = target as MutableState<String>
                // Appends only while the PIN is shorter than MaxPinLength, so presses at the limit
                // are ignored and nothing is replaced.
                if (pin.value.length < MaxPinLength) {
                    pin.value = pin.value + number
                }
            }
            else -> {
                val fragment = target as AddTracksToCustomPlaylistFragment
                fragment.playlistViewModel.saveChangesThen(NextAction.CLOSE_SHOW_PLAYLIST)
            }
        }
    }
}
