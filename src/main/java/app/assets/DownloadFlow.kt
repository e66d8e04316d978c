package app.assets

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the state events of a single download.
 */
class DownloadFlow(private val flow: Flow<DownloadItem?>, private val downloadId: String) : Flow<DownloadItem> {

    override suspend fun collect(collector: FlowCollector<DownloadItem>) {
        flow.collect {
            // The shared stream carries every download and may hold nulls. Only this id passes
            // through.
            if (it != null && it.id == downloadId) {
                collector.emit(it)
            }
        }
    }
}
