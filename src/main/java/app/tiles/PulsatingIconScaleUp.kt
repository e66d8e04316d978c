/*
 * Damping 0.5 lets the value overshoot above 1 before settling, which is bouncier than the
 * scale-down spring.
 */
package app.tiles

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

// Springs the value up to 1.
suspend fun Animatable<Float, AnimationVector1D>.PulsatingIconScaleUp() {
    animateTo(
        targetValue = 1.0f,
        animationSpec = spring(
            dampingRatio = 0.5f,
            stiffness = 200f
        )
    )
}
