package app.interactive2

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Delay a call of a block of code on the global scope
 * @param delay optional time in milliseconds, defaults to 1 second
 * @param callback method to be called
 */
@OptIn(DelicateCoroutinesApi::class)
fun delayCall(
    delay: Long? = 1000L,
    callback: () -> Unit,
) {
    // GlobalScope ties the job to no lifecycle and the Job is discarded, so the callback cannot be
    // cancelled and still runs after the caller is gone.
    GlobalScope.launch {
        // An explicit null also waits 1000 ms.
        delay(delay ?: 1000L)

        // Use withContext to ensure execution on the main dispatcher
        withContext(Dispatchers.Main) {
            callback()
        }
    }
}
