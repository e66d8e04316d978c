/*
 * Collects one archive's download status flow and hands each status to a DownloadStateCollector;
 * run stays suspended while collection lasts.
 */
package app.matching

import com.jalromex.sleepstories.domain.MatchingInteractive

class DownloadAssetsCoroutine(private val viewModel: MatchingInteractiveViewModel, private val assetsArchiveId: String, private val interactive: MatchingInteractive) {
    public suspend fun run() {
        viewModel.stateHolder.trackDownloadById(assetsArchiveId).collect(DownloadStateCollector(viewModel, interactive))
    }
}
