/*
 * Handles a failed grouped-playlist load: logs the error message at debug level and sets the view
 * model's loading state to ERROR.
 */
package app.recommended

import app.home.LoadState
import timber.log.Timber

class ViewModelCallbacks(
    private val viewModel: RecommendedPlaylistsViewModel
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        Timber.tag("RecommendedPlaylistsViewModel")
        Timber.d("Error loading content: %s", error.message)
        viewModel.loadingState.value = LoadState.ERROR
    }

}
