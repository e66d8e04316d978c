/*
 * Runs an endless pan: it first stores half the gap between state and offsetDistance in
 * offsetState, then alternates animateTo calls towards the plus and minus offset. Each animateTo
 * suspends on w.c_2.c with the shared animatable and spec w.m_2.e(30000, ...). The next leg
 * therefore starts only after the previous call resumes.
 */
package app.ui.components

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import timber.log.Timber

class KenBurnsEffectCoroutine(
    val offsetDistance: Float,
    val state: MutableIntState,
    val offsetState: MutableFloatState,
    val flags: Int,
    val animatable: w.c_2<Float, w.o_2>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // For example, state 1200 and offsetDistance 800 give an offset of 200, so the pan moves
        // between 200 and -200.
        offsetState.j((state.s() - offsetDistance) / 2)
        // Pans to one side and back again, starting on the side chosen by flags
        repeat(Int.MAX_VALUE) {
            val logger = Timber.Forest
            logger.tag("KenBurnsEffect")
            logger.d("calculated offset %s", offsetState.m())
            if (flags == 0) {
                animateTo(offsetState.m())
                animateTo(-offsetState.m())
            } else {
                animateTo(-offsetState.m())
                animateTo(offsetState.m())
            }
        }
    }

    /**
     * Passes the continuation straight to w.c_2.c, so the call either returns a result at once or
     * suspends until it is resumed.
     */
    private suspend fun animateTo(target: Float): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            w.c_2.c(animatable, target, w.m_2.e(30000, 0, w.c0_2.d, 2), null, continuation, 12)
        }
}
