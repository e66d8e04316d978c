/*
 * Checks isPulsing once on entry, then loops on show, which is re-read only after each wait and
 * bump.
 */
package app.tiles

import kotlinx.coroutines.delay
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.MutableState

// Repeats the pulse every three seconds for as long as the icon is shown.
suspend fun PulsatingIconLoop(
    isPulsing: MutableState<Boolean>,
    show: MutableState<Boolean>,
    pulseScale: Animatable<Float, AnimationVector1D>
) {
    if (!isPulsing.value) return
    while (show.value) {
        delay(3000)
        pulseScale.animateTo(
            targetValue = 1.0f,
            animationSpec = keyframes {
                // With the keyframes default duration of 300 ms, the scale peaks at 1.1 at 150 ms
                // before settling to 1.0.
                1.1f at durationMillis / 2 using EaseInOut
            }
        )
    }
}
