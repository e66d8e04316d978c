/*
 * Turns download status updates into actions on the matching view model: a completed download
 * starts the interactive, and a failed one calls successSubject.i(true).
 */
package app.matching

import com.jalromex.sleepstories.data.model.DownloadState
import com.jalromex.sleepstories.domain.MatchingInteractive
import kotlinx.coroutines.flow.FlowCollector
import app.assets.AssetDownloadStatus

class DownloadStateCollector(private val viewModel: MatchingInteractiveViewModel, private val interactive: MatchingInteractive) : FlowCollector<AssetDownloadStatus?> {
    override suspend fun emit(value: AssetDownloadStatus?) {
        // A null status falls to else through value?., so it does nothing, and neither does any
        // other state.
        when (value?.downloadState){
            DownloadState.COMPLETED -> viewModel.startInteractive(interactive)
            DownloadState.FAILED -> viewModel.successSubject.i(true)
            else -> Unit
        }
        return Unit
    }
}
