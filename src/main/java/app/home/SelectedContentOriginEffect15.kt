package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder

@Composable
private fun SelectedContentOriginEffect(viewModel: HomeViewModel, viewState: State<HomeViewState>, onPlaylistSelected: (SelectedContentOriginHolder) -> Unit) {
    // Keyed on the State holder, not its value, so the effect reruns only when the holder or view
    // model changes.
    LaunchedEffect(viewModel, viewState) {
        viewState.value.openPlaylist?.let {
            onPlaylistSelected(it)
        }
        // Runs even when no playlist was open.
        viewModel.clearSelection()
    }
}
