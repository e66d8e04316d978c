/*
 * Backs the download contract with the Media3 download index for reads and with intents to
 * MoshiDownloadService for removals. Queries read the index directly and convert each Download
 * into a MoshiDownload. Deletions only ask the service to act, so the index changes later, once
 * the service has handled the intent.
 */
package com.jalromex.sleepstories.data.download

import android.content.Intent
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.offline.DefaultDownloadIndex
import androidx.media3.exoplayer.offline.Download
import com.jalromex.sleepstories.data.model.MoshiDownload
import com.jalromex.sleepstories.media.service.MoshiDownloadService
import app.assets.DownloadConfig

class ExoDownloadStorageDataSource(
    private val downloadIndex: DefaultDownloadIndex,
    private val downloadCommandHelper: DownloadConfig
) : DownloadStorageDataSource {
    override fun getDownloads(): List<MoshiDownload> {
        // Only completed downloads are listed, so partial, queued or failed ones never appear
        // here.
        val downloads = downloadIndex.getDownloads(Download.STATE_COMPLETED)
        val moshiDownloads = mutableListOf<MoshiDownload>()
        downloads.moveToPosition(0)
        // The count check keeps an empty cursor out of the loop. The position check stops after
        // the last row: with 3 rows it reads positions 0, 1 and 2 and exits at 3.
        while (downloads.count != 0 && downloads.position != downloads.count) {
            moshiDownloads.add(
                MoshiDownload.fromExoDownload(downloads.download)
            )
            downloads.moveToPosition(downloads.position + 1)
        }
        // The cursor is closed only after every row has been copied, because the loop reads rows
        // from it.
        downloads.close()
        return moshiDownloads
    }

    override fun getDownload(id: String): MoshiDownload? {
        return downloadIndex.getDownload(id)?.let {
            MoshiDownload.fromExoDownload(it)
        }
    }

    /**
     * The "foreground" extra is false, so the service is started with plain startService on every
     * API level. The "content_id" extra names the single download to remove.
     */
    override fun deleteDownload(id: String) {
        val context = downloadCommandHelper.context
        context.startService(
            Intent(context, MoshiDownloadService::class.java)
                .setAction("androidx.media3.exoplayer.downloadService.action.REMOVE_DOWNLOAD")
                .putExtra("foreground", false)
                .putExtra("content_id", id)
        )
    }

    override fun clearStorage() {
        val context = downloadCommandHelper.context
        val intent = Intent(context, MoshiDownloadService::class.java)
            .setAction("androidx.media3.exoplayer.downloadService.action.REMOVE_ALL_DOWNLOADS")
            .putExtra("foreground", true)
        // Foreground services have to be started with startForegroundService from API 26 on
        if (Util.SDK_INT >= 26) {
            context.startForegroundService(intent)
            return
        }
        context.startService(intent)
    }

    /**
     * An unknown id gives a null state, which is not equal to STATE_COMPLETED, so the result is
     * false.
     */
    override fun isDownloaded(id: String): Boolean {
        return downloadIndex.getDownload(id)?.state == Download.STATE_COMPLETED
    }

    override fun getAvailableStorageSpaceBytes(): Long {
        TODO("Not yet implemented")
    }
}
