/*
 * Holds two one-argument callbacks picked by kind. Kind 0 starts a memory interactive at once when
 * its asset archive is already in the repository. Otherwise it launches a download coroutine and
 * enqueues a download request for that archive. The other kind plays the ColoringV2 success sound,
 * and both return Unit.
 */
package app.cards

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.assets.AssetDownloadRequest
import com.jalromex.sleepstories.domain.MemoryInteractive
import com.zaltevio.interactives.coloring.ColoringV2Activity
import kotlin.Unit

class UiActionLambda7(kind: Int, target: Any) : Function1<Any?, Any> {
    val kind: Int
    val target: Any
    override operator fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val viewModel = target as MemoryViewModel
                val interactive = p1 as MemoryInteractive

                val repository = viewModel.assetRepository
                if (repository.hasArchive(interactive.assetsArchiveId)) {
                    viewModel.startInteractive(interactive)
                }
                else {
                    val assetsArchiveId = interactive.assetsArchiveId
                    // launch returns without waiting for the download, so the request below is
                    // enqueued right after the coroutine starts. The coroutine is cancelled with
                    // viewModelScope when the view model is cleared, and this branch itself never
                    // calls startInteractive.
                    viewModel.viewModelScope.launch { viewModel.downloadAssetsCoroutine(assetsArchiveId, interactive) }
                    val request = AssetDownloadRequest(assetsArchiveId)

                    repository.enqueueRequests(q6.d_2.i(request))
                    return kotlin.Unit
                }
                return kotlin.Unit
            }
            else -> {
                val activity = target as ColoringV2Activity
                val event = p1 as kotlin.Unit
                activity.playSuccessSound()
                return kotlin.Unit
            }
        }
    }

    init {
        this.kind = kind
        this.target = target
    }
}
