/*
 * Serves two callbacks, picked by kind. Kind 0 starts a matching interactive once its assets
 * archive is present, downloading the archive first if needed. Any other kind passes the argument,
 * as a LocalTime, to the target function.
 */
package app.matching

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.MatchingInteractive
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.breathing.BreathingFragment
import app.home.downloads.DownloadedStoriesAdapter
import app.assets.AssetDownloadRequest
import kotlinx.coroutines.launch
import java.time.LocalTime

class MatchingUiCallback(private val kind: Int, private val target: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The casts fix the argument types. For kind 0 the target must be the view model and the
        // argument a MatchingInteractive. For any other kind they must be a LocalTime function and
        // a LocalTime, or a ClassCastException is thrown.
        when (kind) {
            0 -> {
                val viewModel = target as MatchingInteractiveViewModel
                val interactive = p1 as MatchingInteractive
                val stateHolder = viewModel.stateHolder
                if (stateHolder.hasArchive(interactive.assetsArchiveId)) {
                    viewModel.startInteractive(interactive)
                } else {
                    val assetsArchiveId = interactive.assetsArchiveId
                    // The launched collector starts the interactive when the queued download
                    // completes, and viewModelScope cancels it when the view model is cleared.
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
            else -> {
                (target as Function1<LocalTime, Unit>).invoke(p1 as LocalTime)
                return Unit
            }
        }
    }
}
