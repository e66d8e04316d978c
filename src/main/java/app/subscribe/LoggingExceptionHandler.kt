package app.subscribe

import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Logs uncaught coroutine exceptions at debug level, including suppressed ones. Keyed by
 * CoroutineExceptionHandler, so coroutines find it as their handler (callers make it with no
 * arguments).
 */
class LoggingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.tag("KinesisEventLogger").d("CoroutineExceptionHandler got $exception with suppressed ${exception.suppressed.contentToString()}")
    }
}
