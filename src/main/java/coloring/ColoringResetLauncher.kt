/*
 * Launches a coroutine in the given scope that fades the hint alpha and hides the hint when it is
 * visible, or otherwise clears the view model's cached bitmaps and resets the alpha to zero.
 */
package coloring

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.coloring.ColoringViewModel

class ColoringResetLauncher(scope: CoroutineScope, visibleState: MutableState<Boolean>, alphaAnim: Animatable<Float, AnimationVector1D>, gestureState: ColoringViewModel) {
    private val scope: CoroutineScope = scope
    private val visibleState: MutableState<Boolean> = visibleState
    private val alphaAnim: Animatable<Float, AnimationVector1D> = alphaAnim
    private val gestureState: ColoringViewModel = gestureState

    fun launch() {
        scope.launch {
            ColoringResetCoroutine(visibleState, alphaAnim, gestureState).run()
        }
    }

    class ColoringResetCoroutine(private val visibleState: MutableState<Boolean>, private val alphaAnim: Animatable<Float, AnimationVector1D>, private val gestureState: ColoringViewModel) {
        suspend fun run() {
            // animateTo suspends until the 1000 ms tween, started with no delay, finishes, so the
            // hint is hidden only afterwards; this branch leaves the cached bitmaps in place.
            if (visibleState.value) {
                alphaAnim.animateTo(2000f, tween(1000, 0))
                visibleState.value = false
                return
            }

            gestureState.backgroundBitmap = null
            gestureState.thumbnailBitmap = null
            gestureState.previewBitmap = null

            // snapTo sets the alpha to 0 at once and cancels any animation still running before
            // the hint is hidden.
            alphaAnim.snapTo(0f)
            alphaAnim.stop()
            visibleState.value = false
        }
    }
}
