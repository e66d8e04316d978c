package app.assets

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File

/**
 * Downloads url into the temp folder under the file name name, as a flow of its progress
 * (see SaveDownloadCoroutine).
 */
fun DownloadConfig.download(url: String, name: String): Flow<DownloadProgress> =
    flow { SaveDownloadCoroutine(url, this@download, name)(this) }

/**
 * Unpacks zipFile into destinationDir, as a flow that ends with the COMPLETED or FAILED state
 * (see ExtractArchiveContinuation).
 */
fun ArchiveExtractor.extract(destinationDir: File, zipFile: File): Flow<DownloadStatus> =
    flow { ExtractArchiveContinuation(this@extract, destinationDir, zipFile)(this) }
