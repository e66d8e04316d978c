/*
 * Waits for an asset archive to finish downloading, then starts the puzzle. downloadAssets
 * collects the archive's download status flow with a collector. The collector starts the
 * interactive on COMPLETED and sets the loading flag on FAILED. Other states and null statuses are
 * ignored.
 */
package puzzle

import app.assets.DownloadStatus

import com.jalromex.sleepstories.data.model.DownloadState
import com.jalromex.sleepstories.domain.PuzzleInteractive

import kotlinx.coroutines.flow.FlowCollector

private class DownloadStateCollector (
  private val viewModel: PuzzleViewModel,
  private val interactive: PuzzleInteractive
) : FlowCollector<DownloadStatus?> {
    override suspend fun emit(value: DownloadStatus?) {
        when (value?.state) {
            DownloadState.COMPLETED -> {
                viewModel.startInteractive(interactive)
            }
            DownloadState.FAILED -> {
                viewModel.loadingState.value = true
            }
            else -> {}
        }
    }
}


internal suspend fun PuzzleViewModel.downloadAssets(assetName: String, interactive:
PuzzleInteractive) {
  downloadRepository.trackDownloadById(assetName).collect(DownloadStateCollector(this, interactive))
}
