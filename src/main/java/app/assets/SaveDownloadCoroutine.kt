package app.assets

import hs.a

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.jalromex.sleepstories.data.model.DownloadState
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Request
import kotlinx.coroutines.flow.FlowCollector
import okio.Timeout
import okio.Buffer
import timber.log.Timber

/**
 * Downloads a file into the temp directory of the supplied [DownloadConfig], emitting a
 * [DownloadProgress] to the collector as the download goes on.
 */
class SaveDownloadCoroutine(
    private val url: String,
    private val archiveDownloader: DownloadConfig,
    private val name: String
) {
    /**
     * Runs the download. An [IOException] while downloading is reported as a failed state.
     */
    suspend operator fun invoke(collector: FlowCollector<DownloadProgress>) {
        val name = name
        try {
            val request = Request.Builder().url(url).build()

            val response =
                FirebasePerfOkHttpClient.execute(archiveDownloader.client.newCall(request))
            if (!response.isSuccessful) {
                response.close()
                throw IOException("Unexpected response code ${response.code}")
            }
            val body = response.body
            // A response without a body ends the call quietly, and no FAILED state is emitted.
            body ?: return

            Timber.tag("ArchiveDownloader")
            Timber.d(

                "Im downloading $name from $url in thread ${Thread.currentThread().name}"
            )

            // Make sure the downloads directory is created
            val tempDir = archiveDownloader.tempDir
            // The result of mkdir is ignored. It creates only the last directory level.
            tempDir.mkdir()

            // Create the file that we will save the downloaded data to ("<id>.zip": the extractor
            // names the pack after the file, less its extension)
            val file = File(tempDir, "$name.zip")
            file.createNewFile()

            // Keep track of how much has been read
            var downloadedBytes = 0L
            val contentLength = body.contentLength()

            // Copy the response body into the file
            var count: Long
            val sink = Buffer()
            collector.emit(DownloadProgress(name, DownloadState.IN_PROGRESS, 0))
            val bufferedSource = body.source()
            bufferedSource.use { source ->
                val fileSink = at.c0_2.a(at.e0_2(FileOutputStream(file, false), Timeout()))
                fileSink.use {
                    while (source.read(
                            sink,
                            2048L
                        ).also { count = it } != -1L
                    ) {
                        fileSink.write(sink, count)
                        fileSink.flush()
                        downloadedBytes += count
                        // Example: 1024 of 4096 bytes read gives 25. An unknown contentLength
                        // reports 0.
                        val percentage =
                            if (contentLength > 0) (100 * downloadedBytes / contentLength).toInt() else 0
                        collector.emit(
                            DownloadProgress(name, DownloadState.IN_PROGRESS, percentage)
                        )
                    }
                }
            }
            // Only this emission carries the file, and it always reports 100.
            collector.emit(DownloadProgress(name, DownloadState.IN_PROGRESS, 100, file = file))
        } catch (e: IOException) {
            // Only IOException is caught here. Any other exception propagates to the manager's
            // DownloadExceptionHandler, which reports the FAILED state.
            e.printStackTrace()
            collector.emit(DownloadProgress(this.name, DownloadState.FAILED))
        }
    }
}
