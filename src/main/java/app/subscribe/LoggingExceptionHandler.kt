package app.subscribe

import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Logs uncaught coroutine exceptions at debug level, including suppressed ones. Coroutines find it
 * as their handler only if the given key is CoroutineExceptionHandler.Key.
 */
class LoggingExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.tag("KinesisEventLogger").d("CoroutineExceptionHandler got $exception with suppressed ${exception.suppressed.contentToString()}")
    }
}
