/*
 * Waits on the download tracked under assetId and reacts to its state: a failure sets
 * downloadFailed on the ViewModel, and completion starts the given interactive.
 */
package app.melvoria

import app.assets.DownloadEvent
import com.jalromex.sleepstories.data.model.DownloadState
import com.jalromex.sleepstories.domain.MelvoRiaInteractive
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MelvoRiaViewModel.downloadAssets(
    assetId: String,
    interactive: MelvoRiaInteractive
) {
    scope.trackDownloadById(assetId)
        .apply {
            collect(object : FlowCollector<DownloadEvent?> {
                override suspend fun emit(value: DownloadEvent?) {
                    // A null event or any other state is ignored. Collection suspends the caller
                    // until the tracked flow completes.
                    when (value?.downloadState) {
                        DownloadState.FAILED -> downloadFailed.value = true
                        DownloadState.COMPLETED -> startInteractive(interactive)
                        else -> {}
                    }
                }
            })
        }
}
