/*
 * Plays the icon's intro pulse once while the banner shows, then records it so later calls skip
 * it.
 */
package app.tiles

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

// One-off pulse: runs both animations side by side, then marks the icon as pulsed.
suspend fun CoroutineScope.PulsatingIconAnimation(
    showBanner: MutableState<Boolean>,
    hasPulsed: MutableState<Boolean>,
    pulseScale: Animatable<Float, AnimationVector1D>,
    pulseAlpha: Animatable<Float, AnimationVector1D>,
    onPulsed: () -> Unit
) {

    if (showBanner.value && !hasPulsed.value) {
        // Both animations run as children of the receiver scope, and this function does not wait
        // for them.
        launch {
            pulseScale.PulsatingIconScaleUp()
        }
        launch {
            pulseAlpha.PulsatingIconScaleDown()
        }
        // The flag is set after 800 ms even if the springs are still settling.
        delay(800)
        hasPulsed.value = true
        onPulsed()
    }
}
