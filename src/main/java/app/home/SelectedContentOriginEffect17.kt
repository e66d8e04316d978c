/*
 * Passes a newly selected interactive activity from the home view state to
 * onInteractiveActivitySelected, then clears the view model's selection.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder

@Composable
private fun SelectedContentOriginEffect(viewModel: HomeViewModel, viewState: State<HomeViewState>, onInteractiveActivitySelected: (SelectedContentOriginHolder) -> Unit) {
    // The keys include the current openInteractiveActivity value, so a new selection
    // relaunches this.
    LaunchedEffect(viewModel, viewState.value.openInteractiveActivity) {
        viewState.value.openInteractiveActivity?.let {
            onInteractiveActivitySelected(it)
        }
        // Called after the callback, so the handler receives the activity before clearSelection
        // runs; it also runs when nothing is selected.
        viewModel.clearSelection()
    }
}
