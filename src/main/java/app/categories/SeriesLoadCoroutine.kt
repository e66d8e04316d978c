/*
 * Fetches series from the categories repository and posts the result to allCategoriesStories,
 * either as Success or as ContentError carrying the error's string form.
 */
package app.categories

import ui.components.Resource
import com.jalromex.sleepstories.ui.content.categories.CategoriesViewModel
import timber.log.Timber

internal suspend fun loadSeries(viewModel: CategoriesViewModel) {
    viewModel.categoriesRepository.getSeries().fold(
        { stories ->
            viewModel.allCategoriesStories.i(Resource.Success(stories, null, null))
        },
        { error ->
            val logger = Timber.Forest
            // Timber's tag applies only to the next log call on this thread.
            logger.tag("ContentViewModel")
            logger.d("Error loading")
            viewModel.allCategoriesStories.i(Resource.ContentError(error.toString()))
        }
    )
}
