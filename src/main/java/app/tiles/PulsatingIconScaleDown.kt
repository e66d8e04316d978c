/*
 * Springs to 0 with damping 0.75, so the value may dip slightly below 0 before settling; stiffness
 * 200 is the low preset.
 */
package app.tiles

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

// Springs the value down to 0.
suspend fun Animatable<Float, AnimationVector1D>.PulsatingIconScaleDown() {
    animateTo(
        targetValue = 0.0f,
        animationSpec = spring(
            dampingRatio = 0.75f,
            stiffness = 200f
        )
    )
}
