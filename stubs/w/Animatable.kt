// Adapter: w.Animatable stands for androidx.compose.animation.core.Animatable (the class and the
// AnimatableKt.Animatable(Float) factory).
package w

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring

typealias Animatable<T, V> = androidx.compose.animation.core.Animatable<T, V>

fun Animatable(initialValue: Float, visibilityThreshold: Float = Spring.DefaultDisplacementThreshold): Animatable<Float, AnimationVector1D> =
    androidx.compose.animation.core.Animatable(initialValue, visibilityThreshold)
