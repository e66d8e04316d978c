/*
 * Follows the download tracked under id: completion starts the given game, and failure raises
 * downloadFailed.
 */
package app.cards

import com.jalromex.sleepstories.data.model.DownloadState
import com.jalromex.sleepstories.domain.MemoryInteractive

suspend fun MemoryViewModel.downloadAssetsCoroutine(id: String, interactive: MemoryInteractive) {
    assetRepository.trackDownloadById(id).collect {
        // A null update or any other state is ignored.
        when (it?.state) {
            DownloadState.COMPLETED -> {
                startInteractive(interactive)
            }
            DownloadState.FAILED -> {
                downloadFailed.value = true
            }
            else -> {}
        }
    }
}
