/*
 * Gives the UI one place to start, remove, check and watch story downloads. Start and remove
 * requests go to MoshiDownloadService as intents and complete asynchronously. Checks and listings
 * read the storage data source. Progress comes from the tracker's shared update stream, filtered
 * to a single story.
 */
package com.jalromex.sleepstories.data.download

import on.a
import on.b

import android.content.Intent
import android.net.Uri
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.offline.DownloadRequest
import com.jalromex.sleepstories.data.model.MoshiDownload
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.media.service.MoshiDownloadService
import app.assets.DownloadConfig
import downloads.StoryDownloadService
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class StoryDownloadRepository(
    private val downloadTracker: StoryDownloadService,
    private val downloadStorageDataSource: DownloadStorageDataSource,
    private val downloadHelper: DownloadConfig
) {

    fun isStoryDownloaded(story: Story): Boolean = downloadStorageDataSource.isDownloaded(story.id)

    fun getDownloads(): List<MoshiDownload> = downloadStorageDataSource.getDownloads()

    fun removeStory(story: Story) {
        downloadStorageDataSource.deleteDownload(story.id)
    }

    /**
     * Does nothing when the story has no audioUrl, so it is never queued.
     */
    fun downloadStory(story: Story) {
        story.audioUrl?.let {
            val id = story.id
            val context = downloadHelper.context
            // The story id serves as both the request id and the cache key, so stored data is
            // found by id whatever the URL is.
            val request = DownloadRequest.Builder(id, Uri.parse(it))
                .setCustomCacheKey(id)
                .build()
            val intent = Intent(context, MoshiDownloadService::class.java)
                .setAction("androidx.media3.exoplayer.downloadService.action.ADD_DOWNLOAD")
                .putExtra("foreground", true)
                .putExtra("download_request", request)
                .putExtra("stop_reason", 0)
            // Foreground services have to be started with startForegroundService from API 26 on
            if (Util.SDK_INT >= 26) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }

    /**
     * The stream emits only updates whose id matches the story's id. Work runs on the IO scheduler
     * and results arrive on the main thread, ready for UI use.
     */
    fun getStoryDownloadProgress(story: Story): Observable<MoshiDownload> {
        return downloadTracker.downloadUpdates
            .filter { download ->
                download.id == story.id
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
