package app.assets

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
        // Clearing the id lets a later request for this archive start instead of being ignored as
        // already in progress.
        synchronized(manager.inProgress) { manager.inProgress.remove(download.id) }
    }

}
