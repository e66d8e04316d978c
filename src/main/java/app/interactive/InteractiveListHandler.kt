/*
 * Handles the list of interactives that a load returns. It stores the group name and origin params
 * on the navigator and rebuilds the playlist. It then queues downloads for any archives the
 * download manager doesn't hold. Finally it blocks while the navigator launches the playlist's
 * first entry.
 */
package app.interactive

import android.app.Activity
import app.assets.DownloadRequest
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.domain.Interactive
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Handles the loaded interactives: fills the playlist, queues the missing asset
 * downloads and launches the first interactive.
 */
class InteractiveListHandler(
    val navigator: InteractiveNavigator,
    val groupName: String?,
    val originParams: OriginAnalyticsParams?,
    val activityId: String,
    val activity: Activity,
) : (Any?) -> Unit {

    override operator fun invoke(arg0: Any?) {
        @Suppress("UNCHECKED_CAST")
        val interactives = arg0 as List<Interactive>
        navigator.groupName = groupName
        val playlist = navigator.playlist
        navigator.originParams = originParams
        // Only the first interactive with a matching activityId is chosen. When none matches, the
        // playlist holds just the unlocked interactives.
        val selected = interactives.firstOrNull { it.activityId == activityId }
        val unlocked = interactives.filterNot { it.isLocked }
        // The selected interactive goes first, even when it is locked
        playlist.setList(if (selected != null) listOf(selected) + (q6.d_2.p(unlocked) - selected) else unlocked)
        val downloadManager = navigator.downloadManager
        val queued = playlist.currentList()
        // Only the first queued entry's shared archive is requested, placed ahead of every entry's
        // own archive; archives already held are dropped.
        val sharedArchiveIds = queued.firstOrNull()?.sharedAssetsArchiveId?.let { listOf(it) } ?: emptyList()
        val downloads = (sharedArchiveIds + queued.map { it.assetsArchiveId })
            .filterNot { downloadManager.hasArchive(it) }
            .map { DownloadRequest(it) }
        if (downloads.isNotEmpty()) {
            val logger = Timber.Forest
            logger.tag("InteractiveNavigator")
            logger.d("triggerDownloads: ${downloads.joinToString(" ")} downloads queued")
            downloadManager.enqueueRequests(downloads)
        }
        // runBlocking lets this non-suspending callback call the suspend launchInteractive,
        // holding the current thread until it returns.
        runBlocking {
            navigator.launchInteractive(activity, false)
        }
    }
}
