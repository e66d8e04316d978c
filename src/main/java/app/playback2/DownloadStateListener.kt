package app.playback2

import com.jalromex.sleepstories.media.service.MoshiDownloadService
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import logging.AppLog
import androidx.media3.exoplayer.scheduler.Requirements
import androidx.media3.exoplayer.offline.DownloadManager.Listener

/**
 * Only logs each download manager callback under the service's tag. It changes no state.
 */
class DownloadStateListener(val service: MoshiDownloadService) : Listener {
    override fun onIdle(downloadManager: DownloadManager) {
        // The tag is set again before every debug call, so each message goes out under the
        // service's tag.
        AppLog.tag(service.tag)
        AppLog.debug("onIdle")
    }

    override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
        AppLog.tag(service.tag)
        // Only this callback logs details: the request id, the state and percentDownloaded.
        AppLog.debug("onDownloadChanged %s %d %f", download.request.id, download.state, download.percentDownloaded)
    }

    override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
        AppLog.tag(service.tag)
        AppLog.debug("onDownloadRemoved")
    }

    override fun onInitialized(downloadManager: DownloadManager) {
        AppLog.tag(service.tag)
        AppLog.debug("onInitialised")
    }

    override fun onWaitingForRequirementsChanged(downloadManager: DownloadManager, waitingForRequirements: Boolean) {
        AppLog.tag(service.tag)
        AppLog.debug("onWaitingForRequirementsChanged")
    }

    override fun onDownloadsPausedChanged(downloadManager: DownloadManager, downloadsPaused: Boolean) {
        AppLog.tag(service.tag)
        AppLog.debug("onDownloadsPausedChanged")
    }

    override fun onRequirementsStateChanged(downloadManager: DownloadManager, requirements: Requirements, notMetRequirements: Int) {
        AppLog.tag(service.tag)
        AppLog.debug("onRequirementsStateChanged")
    }

}
