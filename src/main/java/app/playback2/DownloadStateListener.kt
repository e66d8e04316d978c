/*
 * Logs the download manager's callbacks to Timber under the service's tag and changes no state, so
 * its only effect is debug output. Each callback sets the tag right before logging, because Timber
 * applies a tag to the next log call only.
 */
package app.playback2

import com.jalromex.sleepstories.media.service.MoshiDownloadService
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import timber.log.Timber
import androidx.media3.exoplayer.scheduler.Requirements
import androidx.media3.exoplayer.offline.DownloadManager.Listener

class DownloadStateListener(val service: MoshiDownloadService) : Listener {
    override fun onIdle(downloadManager: DownloadManager) {
        Timber.tag(service.tag)
        Timber.d("onIdle")
    }

    override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
        Timber.tag(service.tag)
        // Logs the request id, the numeric download state and the percent done.
        Timber.d("onDownloadChanged %s %d %f", download.request.id, download.state, download.percentDownloaded)
    }

    override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
        Timber.tag(service.tag)
        Timber.d("onDownloadRemoved")
    }

    override fun onInitialized(downloadManager: DownloadManager) {
        Timber.tag(service.tag)
        Timber.d("onInitialised")
    }

    override fun onWaitingForRequirementsChanged(downloadManager: DownloadManager, waitingForRequirements: Boolean) {
        Timber.tag(service.tag)
        Timber.d("onWaitingForRequirementsChanged")
    }

    override fun onDownloadsPausedChanged(downloadManager: DownloadManager, downloadsPaused: Boolean) {
        Timber.tag(service.tag)
        Timber.d("onDownloadsPausedChanged")
    }

    override fun onRequirementsStateChanged(downloadManager: DownloadManager, requirements: Requirements, notMetRequirements: Int) {
        Timber.tag(service.tag)
        Timber.d("onRequirementsStateChanged")
    }

}
