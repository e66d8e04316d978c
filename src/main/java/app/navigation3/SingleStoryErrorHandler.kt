/*
 * Logs a failure to fetch a single story through Timber, under the view model's tag, without
 * rethrowing it.
 */
package app.navigation3

import timber.log.Timber

class SingleStoryErrorHandler(private val viewModel: MainActivityViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.tag(viewModel.tag)
        Timber.e(
            "Error loading while fetching single story %s",
            error.message
        )
    }
}
