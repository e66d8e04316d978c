/*
 * Wraps a media3 Download in a plain data class with its id, optional uri, progress and download
 * state.
 */
package com.jalromex.sleepstories.data.model

import android.net.Uri
import androidx.media3.exoplayer.offline.Download
import download.id
import download.uri
import download.progress

data class MoshiDownload(
    val id: String,
    val uri: Uri? = null,
    val progress: Float = 0F,
    val downloadState: DownloadState,
) {
    companion object {
        /**
         * Builds the wrapper from the id(), uri() and progress() extension helpers and converts
         * the media3 state through DownloadState.fromExoDownloadState.
         */
        fun fromExoDownload(download: Download) =
            MoshiDownload(
                id = download.id(),
                uri = download.uri(),
                progress = download.progress(),
                downloadState = DownloadState.fromExoDownloadState(download.state)
            )
    }
}
