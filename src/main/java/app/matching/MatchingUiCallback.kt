package app.matching

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.o_2
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.MatchingInteractive
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.breathing.BreathingFragment
import com.jalromex.sleepstories.ui.playback.playlist.custom.SearchForTracksFragment
import app.home.downloads.DownloadedStoriesAdapter
import app.databinding.BreathingBinding
import app.assets.AssetDownloadRequest
import app.ui.UnitConverter
import kotlinx.coroutines.launch
import java.time.LocalTime

class MatchingUiCallback(private val kind: Int, private val target: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = target as MatchingInteractiveViewModel
                val interactive = p1 as MatchingInteractive
                val stateHolder = viewModel.stateHolder
                // With the archive already present, the interactive starts at once and nothing is
                // downloaded.
                if (stateHolder.hasArchive(interactive.assetsArchiveId)) {
                    viewModel.startInteractive(interactive)
                } else {
                    val assetsArchiveId = interactive.assetsArchiveId
                    // Collection is launched before the request is enqueued. The interactive
                    // starts only when the tracked download reports COMPLETED.
                    viewModel.viewModelScope.launch {
                        DownloadAssetsCoroutine(viewModel, assetsArchiveId, interactive).run()
                    }
                    stateHolder.enqueueRequests(
                        q6.d_2.i(
                            AssetDownloadRequest(assetsArchiveId)
                        )
                    )
                }
                return Unit
            }
            1 -> {
                val adapter = target as DownloadedStoriesAdapter
                val context = p1 as Context
                val recyclerView = RecyclerView(context)
                recyclerView.clipToPadding = false
                // With clipToPadding off, items scroll through the 200dp bottom padding instead of
                // being cut at it.
                recyclerView.setPadding(0, 0, 0, UnitConverter.dpToPx(200.0f, context).toInt())
                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.adapter = adapter
                val verticalItemDecorator = o_2(context)
                // The !! throws if the drawable cannot be loaded.
                verticalItemDecorator.a = context.getDrawable(`R`.drawable.playlist_details_item_decorator)!!
                recyclerView.addItemDecoration(verticalItemDecorator)
                return recyclerView
            }
            2 -> {
                (target as Function1<LocalTime, Unit>).invoke(p1 as LocalTime)
                return Unit
            }
            3 -> {
                val fragment = target as BreathingFragment
                val longValue = p1 as Long
                // The frame updates only during even whole seconds. 2500 ms is second 2, giving
                // frame 150. 3500 ms is second 3 and is skipped.
                if (((longValue / 1000L).toInt()) % 2 == 0) {
                    (fragment.binding as BreathingBinding).loadingAnimation.frame = ((longValue / 1000.0) * 60.0).toInt()
                }
                return Unit
            }
            else -> {
                val fragment = target as SearchForTracksFragment
                val pair = p1 as Pair<*, *>
                val viewModel = fragment.playlistViewModel
                // The pair holds the toggle flag first and the story second.
                val first = pair.first as Boolean
                viewModel.onStoryToggled(
                    pair.second as Story,
                    first
                )
                return Unit
            }
        }
    }
}
