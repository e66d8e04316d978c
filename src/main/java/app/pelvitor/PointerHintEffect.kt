package app.pelvitor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset
import app.melvoria.MoshlingImage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * While the hint is asked for and the game is not finished, the pointer is shown (hideControls)
 * for the length of its move from the glass to the moshling, then taken away and the view model
 * told. glassHome is where the pointer starts.
 */
class PointerHintEffect(
    private val showPointerHint: MutableState<Pair<Boolean, MoshlingImage?>>,
    private val isFinished: Boolean,
    private val onPointerHintAnimationFinished: () -> Unit,
    private val glassHome: MutableState<IntOffset>,
    private val hideControls: MutableState<Boolean>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val (show, moshling) = showPointerHint.value
        if (!show || moshling == null || isFinished) {
            return
        }
        hideControls.value = true
        delay(POINTER_MOVE_MILLIS.toLong() + POINTER_REST_MILLIS)
        hideControls.value = false
        onPointerHintAnimationFinished()
    }

    companion object {
        /** Time the pointer takes from the glass to the moshling. */
        const val POINTER_MOVE_MILLIS = 1500

        /** Time the pointer stays on the moshling. */
        const val POINTER_REST_MILLIS = 1000L
    }
}
