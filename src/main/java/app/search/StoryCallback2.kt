/*
 * Dispatches on id to three handlers that return Unit: id 0 logs a throwable under the view
 * model's tag, id 1 asks the playback service to stop, and any other id passes a story to
 * storyPlayEvents.
 */
package app.search

import android.content.Intent
import app.navigation3.MainActivityViewModel
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.media.service.MediaPlaybackService
import com.jalromex.sleepstories.ui.library.playlist.PlaylistDetailsFragment
import timber.log.Timber

class StoryCallback2(val id: Int, val view: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                view as SearchViewModel
                p1 as Throwable?
                Timber.tag(view.tag)
                // Timber.tag applies only to the next log call, so it must come right before
                // Timber.e.
                Timber.e(p1)
                return Unit
            }

            1 -> {
                view as PlaylistDetailsFragment
                p1 as Unit
                // A fragment no longer attached has no context, and then no stop request is sent.
                val context = view.context ?: return Unit
                val intent = Intent(context, MediaPlaybackService::class.java).apply {
                    action = "stop_playback"
                }
                view.activity?.startService(intent)
                return Unit
            }

            else -> {
                view as MainActivityViewModel
                p1 as Story
                view.storyPlayEvents.i(p1)
                return Unit
            }
        }
    }
}
