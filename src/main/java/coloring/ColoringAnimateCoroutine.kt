/*
 * Launches a coroutine that either plays or resets a float animation for the coloring canvas. If
 * the running flag is set, the value tweens to 2000 over 1000 ms. Otherwise the canvas state's
 * animated layer, image and bounds are cleared and the value snaps back to 0. Either way the flag
 * ends false.
 */
package coloring

import kotlinx.coroutines.CoroutineScope
import es.launch
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import w.tween
import app.coloring.ColoringCanvasState

class ColoringAnimateCoroutine(
    val scope: CoroutineScope,
    val isRunning: MutableState<Boolean>,
    val animatable: Animatable<Float, AnimationVector1D>,
    val state: ColoringCanvasState,
) {

    fun run() {
        scope.launch {
            ResetCoroutine(
                isRunning,
                animatable,
                state
            ).run()
        }
    }

    class ResetCoroutine(
        val isRunning: MutableState<Boolean>,
        val animatable: Animatable<Float, AnimationVector1D>,
        val state: ColoringCanvasState,
    ) {
        suspend fun run() {
            if (isRunning.value) {
                animatable.animateTo(2000f, tween(1000))
            } else {
                state.run {
                    animatedLayer = null
                    animatedImage = null
                    animatedBounds = null
                }
                animatable.snapTo(0f)
                animatable.stop()
            }
            // This line runs only after animateTo returns, so the flag stays true while the tween
            // plays.
            isRunning.value = false
        }
    }
}
