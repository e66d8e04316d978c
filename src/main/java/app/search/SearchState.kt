package app.search

import com.jalromex.sleepstories.data.model.story.Story

/**
 * Where the track search stands: nothing searched yet, a search running, its stories (with the
 * server's message when none were found), or the error it ended with.
 */
sealed class SearchState {
    object Initial : SearchState()

    object Loading : SearchState()

    data class Results(val stories: List<Story>, val noResultMessage: String?) : SearchState()

    data class Error(val message: String?) : SearchState()
}
