package app.interactive2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The coroutine of CoroutineLauncher.delayCall: waits delay milliseconds, then runs function0.
 */
class DelayCallSuspend(
    private val delay: Long,
    private val function0: Function0<*>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delay)
        function0.invoke()
    }
}
