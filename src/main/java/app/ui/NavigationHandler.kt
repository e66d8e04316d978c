package app.ui

import android.content.Intent
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize
import app.playlist.rename.SearchViewModel
import app.transitions.ActivityTransitions
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.media.service.MediaPlaybackService
import com.jalromex.sleepstories.ui.breathing.BreathingFragment
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.playback.playernew.PlayerActivity
import com.jalromex.sleepstories.ui.search.collections.CollectionFragment
import com.zaltevio.interactives.coloring.ColoringActivity
import com.zaltevio.interactives.memory.MemoryActivity
import timber.log.Timber

/**
 * Dispatches on `tag`. Unknown tags fall through to `SearchViewModel` error logging, which needs
 * `p1` to be a `Throwable`.
 */
class NavigationHandler(
    val tag: Int,
    val target: Any,
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? = when (tag) {
        0 -> (target as MeasuredSizeState).run {
            // Width and height are stored as separate ints.
            val size = p1 as IntSize
            width.intValue = size.width
            height.intValue = size.height
            Unit
        }
        1 -> {
            (target as MemoryActivity).setBackgroundMusic(p1 as String)
            Unit
        }
        2 -> (target as CollectionFragment).run {
            val holder = p1 as SelectedContentOriginHolder
            val context = requireContext()
            // Playback is stopped before the player opens. The stop still happens when
            // `holder.story` is null, but then no player starts.
            val intent = Intent(context, MediaPlaybackService::class.java)
            intent.action = "stop_playback"
            requireActivity().startService(intent)
            val content = holder.story
            if (content != null) {
                startActivity(
                    PlayerActivity.createIntent(
                        requireContext(),
                        content,
                        holder.originAnalyticsParams,
                        null
                    ),
                    ActivityTransitions.create(requireContext()).options.toBundle()
                )
            }
            Unit
        }
        3 -> {
            @Suppress("UNCHECKED_CAST")
            (target as State<(Any?) -> Unit>).value.invoke(p1)
            Unit
        }
        4 -> (target as BreathingFragment).run {
            // `p1` is ignored here.
            setSubtitle(getString(R.string.breathe_in))
            Unit
        }
        5 -> {
            (target as ColoringActivity).setBackgroundMusic(p1 as String)
            Unit
        }
        else -> (target as SearchViewModel).run {
            // `Timber.tag` is one-shot, so it must come directly before the log call.
            Timber.tag(logTag)
            Timber.e(p1 as Throwable)
            Unit
        }
    }
}
