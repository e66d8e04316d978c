package com.jalromex.sleepstories.media.service

import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadNotificationHelper

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import android.app.Notification
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Scheduler
import app.playback2.DownloadStateListener
import com.jalromex.sleepstories.R

class MoshiDownloadService : DownloadService(FOREGROUND_NOTIFICATION_ID, DownloadService.DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL, CHANNEL_ID, R.string.title_downloads, 0), KoinComponent {

    val tag = "MoshiDownloadService"

    private val downloadManager: DownloadNotificationHelper by inject()
    /**
     * This dependency is resolved under the "download_manager" qualifier, so it must be registered
     * with that exact name.
     */
    private val downloadCache: DownloadManager by inject(named("download_manager"))

    /**
     * DownloadService asks for the manager once per process; the state listener is added then.
     */
    override fun getDownloadManager(): DownloadManager {
        downloadCache.addListener(DownloadStateListener(this))
        return downloadCache
    }

    // The manifest declares no scheduler job service, so downloads are not restarted by one.
    override fun getScheduler(): Scheduler? = null

    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification {
        return downloadManager.buildProgressNotification(
            this,
            R.drawable.ic_download,
            null,
            null,
            downloads,
            notMetRequirements,
        )
    }

    companion object {
        const val FOREGROUND_NOTIFICATION_ID = 1

        /** The notification helper (DownloadNotificationHelper) must be built with this channel id. */
        const val CHANNEL_ID = "download_channel"
    }
}
