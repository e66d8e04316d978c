package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder

@Composable
private fun SelectedContentOriginEffect(viewModel: HomeViewModel, viewState: State<HomeViewState>, onInteractiveActivitySelected: (SelectedContentOriginHolder) -> Unit) {
    // The keys are the State object itself, so a new openInteractiveActivity value alone doesn't
    // relaunch this.
    LaunchedEffect(viewModel, viewState) {
        viewState.value.openInteractiveActivity?.let {
            onInteractiveActivitySelected(it)
        }
        // Runs even when no interactive activity was open.
        viewModel.clearSelection()
    }
}
