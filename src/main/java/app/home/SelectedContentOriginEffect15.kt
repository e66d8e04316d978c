package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder

@Composable
private fun SelectedContentOriginEffect(viewModel: HomeViewModel, viewState: State<HomeViewState>, onPlaylistSelected: (SelectedContentOriginHolder) -> Unit) {
    // Keyed on the selected playlist, so the effect reruns whenever the selection or view
    // model changes.
    LaunchedEffect(viewModel, viewState.value.openPlaylist) {
        viewState.value.openPlaylist?.let {
            onPlaylistSelected(it)
        }
        // Runs even when no playlist was open.
        viewModel.clearSelection()
    }
}
