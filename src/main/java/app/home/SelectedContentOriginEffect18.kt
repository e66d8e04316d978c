/*
 * Passes a newly opened collection from the home view state to onCollectionSelected, then clears
 * the view model's selection.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder

@Composable
private fun SelectedContentOriginEffect(viewModel: HomeViewModel, viewState: State<HomeViewState>, onCollectionSelected: (SelectedContentOriginHolder) -> Unit) {
    // Reruns when the view model or the open collection changes.
    LaunchedEffect(viewModel, viewState.value.openCollection) {
        // A null openCollection skips the callback but still falls through to clearSelection.
        viewState.value.openCollection?.let {
            onCollectionSelected(it)
        }
        viewModel.clearSelection()
    }
}
