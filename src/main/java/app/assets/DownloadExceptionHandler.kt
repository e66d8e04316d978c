/*
 * Handles uncaught errors for one download. It logs the error with its suppressed exceptions,
 * frees the download's claim in the manager's in-progress map and publishes the item as FAILED on
 * the manager's event stream.
 */
package app.assets

import com.jalromex.sleepstories.data.model.DownloadState
import java.util.Arrays
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class DownloadExceptionHandler(
    private val manager: AssetDownloadManager,
    private val download: DownloadItem
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val suppressed =
            Arrays.toString(exception.suppressed)
        println("CoroutineExceptionHandler got $exception with suppressed ${suppressed}")
        // Uses the same lock as moveToInProgress. Freeing the id lets a later request download it
        // again.
        synchronized(manager.inProgress) { manager.inProgress.remove(download.id) }
        // The failed state ends the wait of whoever tracks this archive.
        download.state = DownloadState.FAILED
        // tryEmit is used because handleException cannot suspend.
        manager.stateEvents.tryEmit(download)
    }

}
