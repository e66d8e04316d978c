// Stands for kotlinx.coroutines under obfuscated names: e0_2 = CoroutineScope, g2_2 = Job,
// b0_2 = CoroutineExceptionHandler, g0_2 = CoroutineStart; e_2.b = launch (with the R8 default mask),
// e_2.d = withContext, f0_2.a = CoroutineScope(context); delay and launch hand on as they are.
package es

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch as launchIn


object e_2 {
    /** launch$default: bit 1 of mask means the context was left out, bit 2 the start. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        scope: kotlinx.coroutines.CoroutineScope,
        context: CoroutineContext?,
        start: kotlinx.coroutines.CoroutineStart?,
        block: Function2<kotlinx.coroutines.CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int,
    ): Job {
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        val st = if (mask and 2 != 0 || start == null) kotlinx.coroutines.CoroutineStart.DEFAULT else start
        return scope.launchIn(ctx, st, block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> d(
        context: CoroutineContext,
        block: Function2<kotlinx.coroutines.CoroutineScope, Continuation<T>, Any?>,
    ): T = withContext(context, block as suspend kotlinx.coroutines.CoroutineScope.() -> T)
}

object f0_2 {
    @JvmStatic
    fun a(context: CoroutineContext): kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.CoroutineScope(context)
}

suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

fun kotlinx.coroutines.CoroutineScope.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: kotlinx.coroutines.CoroutineStart = kotlinx.coroutines.CoroutineStart.DEFAULT,
    block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
): Job = launchIn(context, start, block)
