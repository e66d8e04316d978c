/*
 * Hands a newly opened story from the home view state to onOpenStory, then clears the view model's
 * selection.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder

@Composable
private fun SelectedContentOriginEffect(viewModel: HomeViewModel, viewState: State<HomeViewState>, onOpenStory: (SelectedContentOriginHolder) -> Unit) {
    // Restarts whenever the open story changes.
    LaunchedEffect(viewModel, viewState.value.openStory) {
        viewState.value.openStory?.let {
            onOpenStory(it)
        }
        // Runs even when openStory is null, as on first composition, so every launch of the effect
        // clears the selection.
        viewModel.clearSelection()
    }
}
