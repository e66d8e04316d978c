// Adapter: w.tween stands for androidx.compose.animation.core.AnimationSpecKt.tween.
package w

import androidx.compose.animation.core.AnimationConstants
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec

fun <T> tween(
    durationMillis: Int = AnimationConstants.DefaultDurationMillis,
    delayMillis: Int = 0,
    easing: Easing = FastOutSlowInEasing,
): TweenSpec<T> = androidx.compose.animation.core.tween(durationMillis, delayMillis, easing)
