package app.assets

import com.jalromex.sleepstories.data.model.DownloadState
import java.io.File

/**
 * One state of an asset archive download: the archive id, its state, the percentage read so far
 * and, once the archive is saved, its file. The download manager publishes these on its shared
 * stream; the games collect them by id.
 */
data class DownloadItem(
    val id: String,
    var state: DownloadState,
    val progress: Int = 0,
    val file: File? = null,
) {
    val downloadState: DownloadState
        get() = state
}

// The callers name the same download state under these names.
typealias DownloadStatus = DownloadItem
typealias DownloadProgress = DownloadItem
typealias DownloadEvent = DownloadItem
typealias AssetDownloadStatus = DownloadItem
typealias AssetDownloadState = DownloadItem
