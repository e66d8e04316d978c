/*
 * Two callbacks in one class, picked by type. With 0, it fades out a BreathingFragment's
 * play/pause control and overlay; with any other value, it applies a search Resource to a
 * SearchViewModel. For the search, success updates the analytics, the screen state and the
 * results, loading emits a loading result, and anything else shows an error. The loading flag
 * changes in every path except success without data.
 */
package ui.breathing

import app.playlist.rename.SearchViewModel
import app.search.ScreenState
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.model.search.SearchAnalyticsParams
import com.jalromex.sleepstories.data.model.search.SearchForTracks
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import com.jalromex.sleepstories.ui.breathing.BreathingFragment
import ui.components.Resource

class MultiActionCallback(val type: Int, val target: Any) : Function1<Any?, Unit> {
  override fun invoke(it: Any?): Unit {
    when (type) {
      0 -> {
        val target = target as BreathingFragment
        BaseFragment.animateAlpha(target.binding.playPause, 0f)
        BaseFragment.animateAlpha(target.binding.overlay, 0f)
      }
      else -> {
        val target = target as SearchViewModel
        val it = it as Resource<SearchForTracks>
        if (it is Resource.Success) {
          val response = it.data
          if (response != null) {
            // The count covers every returned story before breathing items are removed: 10 stories
            // with 2 breathing ones report 10 and show 8.
            target.analyticsParams = SearchAnalyticsParams(response.userQuery, response.stories.size,
                    fromMenu = Origin.SearchMenu.value)
            val initialResults = target.initialResults
            val loading = target.loading
            loading.i(false)
            val screenState = ScreenState.LoadedState(!response.resultsFound, response.noResultMessage)
            target.setScreenState(screenState)
            // Suggestions shown when nothing matched are not filtered.
            val stories = if (response.resultsFound) {
                response.stories.filterNot { it.isBreathing() }
            } else response.noResultsSuggestions
            // initialResults is refilled in place and that same list is emitted, so holders of an
            // earlier emission see the change.
            initialResults.clear()
            initialResults.addAll(stories)
            val results = target.results
            results.i(Resource.Success(Triple(initialResults, target.origin, null), null, null))
          }
        } else if (it is Resource.Loading) {
          val results = target.results
          results.i(Resource.Loading(null, null, null))
          val loading = target.loading
          loading.i(true)
        } else {
          val screenState = ScreenState.ErrorState(it.message)
          target.setScreenState(screenState)
          val loading = target.loading
          loading.i(false)
        }
      }
    }
  }
}
