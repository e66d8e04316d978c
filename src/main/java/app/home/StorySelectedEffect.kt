package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.jalromex.sleepstories.data.model.story.Story

@Composable
private fun StorySelectedEffect(viewModel: HomeViewModel, viewState: State<HomeViewState>, onToggleFavorite: (Story) -> Unit) {
    // Keyed on the selected story, so a new toggleFavorites value relaunches this.
    LaunchedEffect(viewModel, viewState.value.toggleFavorites) {
        viewState.value.toggleFavorites?.let {
            onToggleFavorite(it)
        }

        // Runs even when there was no story to toggle.
        viewModel.clearSelection()
    }
}
