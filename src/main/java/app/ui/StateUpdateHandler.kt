/*
 * Applies the outcome of async work to an activity or view model chosen by tag. It advances the
 * matching activity, records a failed playlists load, clears the filtered screens, or marks a
 * single playlist request as failed.
 */
package app.ui

import app.content.ContentHomeViewModel
import ui.components.Resource
import app.settings.Result2
import app.playlist.rename.CustomPlaylistViewModel
import app.playlist.ui.CustomPlaylistsViewModel
import com.zaltevio.interactives.matching.MatchingActivity
import timber.log.Timber
import timber.log.a

class StateUpdateHandler(
    val tag: Int,
    val target: Any,
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? = when (tag) {
        1 -> {
            (target as MatchingActivity).navigateToNextInteractive(p1 as Boolean)
            Unit
        }
        2 -> (target as CustomPlaylistsViewModel).run {
            val e = p1 as Throwable
            // A null message becomes an empty string, so the error state always carries text along
            // with the throwable.
            playlistsState.value = Resource.ContentError(e.message ?: "", throwable = e)
            selectedPlaylistId = null
            refreshEvent.value = Unit
            // The tag applies only to the next log call, so it must stay directly before Timber.a.
            Timber.tag("PlaylistsViewModel")
            Timber.a("Error loading data: %s", e.message)
            Unit
        }
        3 -> (target as ContentHomeViewModel).run {
            filteredScreens.value = null
            Unit
        }
        else -> (target as CustomPlaylistViewModel).run {
            // Tag 0 and any unlisted tag land here; the Result2 is built with both flags false and
            // the throwable, and the last field is null.
            playlistState.value = Result2(false, false, p1 as Throwable, null)
            Unit
        }
    }
}
