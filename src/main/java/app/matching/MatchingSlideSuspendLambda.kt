/*
 * When the selected item is matched, springs the slide value to a quarter of the box width left
 * after the horizontal offset. The low damping of 0.2 and stiffness of 200 make it overshoot.
 * Otherwise it does nothing.
 */
package app.matching

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableFloatState

val matchingSlideSuspendLambda: suspend (Boolean, Float, MutableFloatState, Animatable<Float, AnimationVector1D>) -> Unit =
    { isSelectedMatched, boxMaxWidth, offsetXAnimatable, slideAnimatable ->
        if (isSelectedMatched) {
            // For example, width 400 and offset 40 give (400 - 40) / 4 = 90.
            val correctImageTargetPosition =
                (boxMaxWidth - offsetXAnimatable.floatValue) / 2 / 2
            slideAnimatable.animateTo(
                targetValue = correctImageTargetPosition,
                animationSpec = spring(
                    dampingRatio = 0.2f,
                    stiffness = 200f
                )
            )
        }
    }
