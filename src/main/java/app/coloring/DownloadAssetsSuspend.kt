/*
 * Forwards the account manager's download updates for a profile to the coloring view model.
 * downloadAssets collects the flow with a DownloadStateCollector and suspends until the flow ends.
 * The collector applies the interactive on a completed update and raises the error event on a
 * failed one.
 */
package app.coloring

import assets.DownloadUpdate

import com.jalromex.sleepstories.data.model.DownloadState
import com.jalromex.sleepstories.domain.ColoringInteractive

import kotlinx.coroutines.flow.FlowCollector

suspend fun downloadAssets(
    viewModel: ColoringViewModel,
    profileId: String,
    interactive: ColoringInteractive,
) {
    viewModel.accountManager.observeDownload(profileId).collect(DownloadStateCollector(viewModel, interactive))
}

class DownloadStateCollector(
    private val viewModel: ColoringViewModel,
    private val interactive: ColoringInteractive,
) : FlowCollector<DownloadUpdate?> {
    override suspend fun emit(value: DownloadUpdate?) {
        // A null update has a null state, so it falls to the else branch with any other state and
        // is ignored.
        when (value?.state) {
            DownloadState.COMPLETED -> {
                // Each completed update applies the interactive again.
                viewModel.applyInteractive(interactive)
            }

            DownloadState.FAILED -> {
                viewModel.showErrorEvent.value = true
            }

            else -> Unit
        }
    }
}
