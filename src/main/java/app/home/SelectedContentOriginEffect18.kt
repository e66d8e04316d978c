package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder

@Composable
private fun SelectedContentOriginEffect(viewModel: HomeViewModel, viewState: State<HomeViewState>, onCollectionSelected: (SelectedContentOriginHolder) -> Unit) {
    // Reruns only when the view model or State holder changes, not on each new state value.
    LaunchedEffect(viewModel, viewState) {
        viewState.value.openCollection?.let {
            onCollectionSelected(it)
        }
        // Runs even when no collection was open.
        viewModel.clearSelection()
    }
}
