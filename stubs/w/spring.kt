// Adapter: w.spring stands for androidx.compose.animation.core.AnimationSpecKt.spring.
package w

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec

fun <T> spring(
    dampingRatio: Float = Spring.DampingRatioNoBouncy,
    stiffness: Float = Spring.StiffnessMedium,
    visibilityThreshold: T? = null,
): SpringSpec<T> = androidx.compose.animation.core.spring(dampingRatio, stiffness, visibilityThreshold)
