/*
 * Downloads interactive asset archives and unpacks them into the app's "assets" folder, reporting
 * each step as a DownloadItem on one shared event stream. enqueueRequests puts requests at the
 * front of a bounded queue and starts queueHandler. queueHandler launches one coroutine per queued
 * item on the IO dispatcher. Each coroutine claims the id in inProgress, removes the item from the
 * queue and runs startDownload, which downloads and then extracts. Callers follow a single archive
 * through trackDownloadById, which also replays an already completed archive to new subscribers.
 */
package app.assets

import android.content.Context
import bs.r_2
import com.google.android.gms.internal.cast.p1_2
import com.jalromex.sleepstories.data.model.DownloadState
import com.jalromex.sleepstories.networking.restapi.AssetsApi
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class AssetDownloadManager(
    c: Context,
    private val archiveCache: ContentStore,
    private val source: InteractivesSource,
    private val extractor: ArchiveExtractor,
    private val downloader: DownloadConfig,
    private val assetsApi: AssetsApi
) {
    /**
     * Target folder for extraction, inside the app's internal files directory.
     */
    private val assetsDir = File(c.filesDir, "assets")
    private val lock = CompositeDisposable()
    /**
     * Newest requests sit at index 0. The copy-on-write list lets queueHandler stream over it
     * while moveToInProgress removes items.
     */
    private val queue = CopyOnWriteArrayList<DownloadItem>()
    /**
     * Keyed by download id. It is internal so DownloadExceptionHandler can release a claim. Reads
     * and writes are synchronized on the map itself.
     */
    internal val inProgress = HashMap<String, DownloadItem>()
    /**
     * Items whose extraction finished, kept so that later trackers get them at once.
     */
    private val completed = HashMap<String, DownloadItem>()

    /**
     * With no replay and one buffer slot that drops the oldest value, emit never suspends and
     * tryEmit always succeeds, but a slow collector can miss intermediate states.
     */
    internal val stateEvents = MutableSharedFlow<DownloadItem?>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val stateFlow = stateEvents.asSharedFlow()

    /**
     * The archive is looked up by id plus ".zip", so id "abc" checks "abc.zip".
     */
    fun hasArchive(archiveId: String): Boolean =
        archiveCache.isCached(archiveId + ".zip")

    fun enqueueRequests(requests: List<DownloadRequest>) {
        (source.getInteractives() as io.reactivex.rxjava3.core.Single<List<String>>)
            .map { list -> list }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { items -> items.map { it } },
                { error -> println("Error: $error") }
                )
        /**
         * Write the request to the download queue if there is space
         * and the item is not already in-progress or queued for download
         */
        if (queue.size >= 30) {
            // The limit of 30 is checked once for the whole batch, so 5 requests arriving at size
            // 28 grow the queue to 33.
            Timber.tag("AssetDownloadManager")
            Timber.d("Ignore requests - download queue too long")
            return
        }
        requests.forEach {
            if (inProgress.containsKey(it.id)) {
                Timber.tag("AssetDownloadManager")
                Timber.d("Download is already in progress, ignore request")
                // This return skips only this request: the rest of the batch is still queued
                // and queueHandler still runs.
                return@forEach
            }

            val existingRequest = queue.find { dl -> dl.id == it.id }

            if (existingRequest != null) {
                Timber.tag("AssetDownloadManager")
                Timber.d("Download is already in the queue, reorder it to top")
                // A repeated request is moved to the front instead of being added twice.
                queue.removeAt(queue.indexOf(existingRequest))
                queue.add(0, existingRequest)
            } else {
                Timber.tag("AssetDownloadManager")
                Timber.d("Download is not yet in the queue, add it")
                // Each new item goes to index 0, so a batch [a, b] on an empty queue gives [b, a].
                queue.add(0, DownloadItem(it.id, DownloadState.QUEUED))
            }
        }

        /**
         * After queuing the requests process them from the queue in parallel
         */
        queueHandler()
    }

    /**
     * Filters the shared stream down to one id. onSubscription emits the completed item before
     * live events, so a late subscriber still sees COMPLETED.
     */
    fun trackDownloadById(archiveId: String): DownloadFlow {
        return DownloadFlow(
            stateFlow.onSubscription {
                completed[archiveId]?.let { emit(it) }
            },
            archiveId
        )
    }

    /**
     * Processes the pending requests of the download queue
     */
    private fun queueHandler() {
        // Each call starts its own coroutine. The empty check runs on the main thread and the
        // download work moves to IO.
        MainScope().launch {
            Timber.tag("AssetDownloadManager")
            Timber.d("Queue Handler: processing pending downloads")
            if (queue.isEmpty()) {
                Timber.tag("AssetDownloadManager")
                Timber.d("Queue Handler: no downloads found ")
            } else {
                withContext(Dispatchers.IO) {
                    // The live queue is passed in. withContext returns only after every coroutine
                    // launched on its scope has finished.
                    processRequests(this, queue)
                }
            }
        }
    }

    private fun processRequests(scope: CoroutineScope, requests: List<DownloadItem>) {
        /**
         * Process each request of the list in parallel
         */
        requests.parallelStream().forEach {
            // Each item gets its own coroutine. If two handler runs overlap, the same item can be
            // launched twice, and the claim in moveToInProgress removes the duplicate.
            scope.launch {
                moveToInProgress(it)
            }
        }
    }

    /**
     * putIfAbsent under the map's lock means only one coroutine claims a given id.
     */
    private suspend fun moveToInProgress(download: DownloadItem) {
        /**
         * If the item is already in the in-progress queue then do nothing
         */
        if (synchronized(inProgress) { inProgress.putIfAbsent(download.id, download) != null }) {
            Timber.tag("AssetDownloadManager")
            Timber.d("Download is already in progress, ignore request")
            return
        }

        /**
         * When we process a download item remove it from the pending queue
         * and move it to the in-progress queue to avoid processing duplicates
         */
        Timber.tag("AssetDownloadManager")
        Timber.d("Moving download from queued list to in progress list")

        queue.remove(download)

        // Suspends until the download and any extraction finish, because startDownload wraps its
        // job in withContext.
        startDownload(download)
    }

    private suspend fun startDownload(download: DownloadItem) = withContext(Dispatchers.IO) {
        launch(
            Dispatchers.IO + DownloadExceptionHandler(this@AssetDownloadManager, download)
        ) {
            Timber.tag("AssetDownloadManager")
            Timber.d("Downloading ${download.id}....")

            val url = "https://cdn.assets-host.example/interactives/assets-archives/${download.id}"
            // Holds the last state emitted by the downloader, which decides whether extraction
            // runs.
            var downloadHolder: DownloadItem? = null

            p1_2.f(downloader.download(url, download.id).flowOn(Dispatchers.IO))
                .collect {
                    downloadHolder = it
                    // Every intermediate state is passed on to trackers.
                    stateEvents.emit(it)
                }

            /**
             * Remove item from in-progress queue
             */
            synchronized(inProgress) { inProgress.remove(download.id) }

            // Extraction runs only when the last emitted state is IN_PROGRESS with a file. Any
            // other last state, for example FAILED, ends the job without further events.
            val finishedDownload = downloadHolder

            /**
             * In case the download was successful then proceed with the extraction
             */
            if (finishedDownload?.state == DownloadState.IN_PROGRESS && finishedDownload?.file != null) {
                Timber.tag("AssetDownloadManager")
                Timber.d("Download ${download.id} finished, proceeding with extraction")

                val archive = downloadHolder?.file
                if (downloadHolder != null && archive != null) {
                    extractor.extract(assetsDir, archive)
                        .flowOn(Dispatchers.IO)
                        .catch {
                            // The failure is reported on the original request item, not on the
                            // downloaded one.
                            download.state = DownloadState.FAILED
                            stateEvents.emit(download)
                        }
                        .collect {
                            Timber.tag("AssetDownloadManager")
                            Timber.d("Download ${it.id} extracted, moving to completed list - all done!")
                            // apply on the next line changes this same object, so the completed
                            // entry also reads COMPLETED.
                            completed[download.id] = downloadHolder!!
                            stateEvents.emit(downloadHolder?.apply { state = DownloadState.COMPLETED })
                        }
                } else {
                    download.state = DownloadState.FAILED
                    stateEvents.emit(download)
                }
            }
        }
    }
}
