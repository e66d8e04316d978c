/*
 * Starts the player connection and both collectors in viewModelScope, so all of them stop when the
 * view model is cleared.
 */
package app.navigation3

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

fun MainActivityViewModel.loadMediaPlayer() {
    viewModelScope.launch {
        mediaPlayerManager.connect()
    }
    // Each collect runs in its own coroutine, since collecting may never return.
    viewModelScope.launch {
        mediaPlayerManager.stateFlow.collect(PlayStateCollector(this@loadMediaPlayer))
    }
    viewModelScope.launch {
        mediaPlayerManager.commands.collect(TracksChangedCollector(this@loadMediaPlayer))
    }
}
