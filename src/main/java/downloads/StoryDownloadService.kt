package downloads

import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import com.jalromex.sleepstories.data.model.MoshiDownload
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Relays the download manager's story downloads as MoshiDownload values. Registered as a listener
 * on the DownloadManager; every change or removal is emitted to both streams.
 */
class StoryDownloadService : DownloadManager.Listener {

    private val changes = PublishSubject.create<MoshiDownload>()

    val downloadChanges: Observable<MoshiDownload> get() = changes

    val downloadUpdates: Observable<MoshiDownload> get() = changes

    override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
        changes.onNext(MoshiDownload.fromExoDownload(download))
    }

    override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
        changes.onNext(MoshiDownload.fromExoDownload(download))
    }
}
