/*
 * When playing, it animates the current composition, then snaps back to progress 0 and clears the
 * flag. When not playing, it only snaps to 0 and returns early, so the flag is left unchanged.
 */
package coloring

import androidx.compose.runtime.MutableState
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCompositionResult

class ColoringStateCoroutine(
    val isPlaying: MutableState<Boolean>,
    val animatable: LottieAnimatable,
    val compositionResult: LottieCompositionResult,
) {
    suspend fun run() {
        var currentState: LottieComposition?
        if (isPlaying.value) {
            currentState = compositionResult.value
            animatable.animate(currentState, 0)
        } else {
            currentState = compositionResult.value
            animatable.snapTo(currentState, 0.0f)
            return
        }
        currentState = compositionResult.value
        animatable.snapTo(currentState, 0.0f)
        isPlaying.value = false
    }
}
