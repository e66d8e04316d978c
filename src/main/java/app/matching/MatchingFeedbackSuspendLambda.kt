/*
 * Runs one step of the feedback text animation. When the text is visible, it springs the position
 * back to the origin with a bouncy damping of 0.5, then hides the text. When it is hidden, it
 * snaps the position to the origin without animating, stops any running animation and clears both
 * offsets and the text.
 */
package app.matching

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * Handle feedback text animation
 */
val matchingFeedbackSuspendLambda: suspend (
    MutableState<Boolean>,
    Animatable<Offset, AnimationVector2D>,
    MutableFloatState,
    MutableFloatState,
    MutableState<String>
) -> Unit =
    { feedbackTextVisible, positionAnimatable, offsetYAnimatable, offsetXAnimatable, feedbackText ->
        if (feedbackTextVisible.value) {
            positionAnimatable.animateTo(
                targetValue = Offset(x = 0f, y = 0f),
                animationSpec = spring(dampingRatio = 0.5f)
            )
            feedbackTextVisible.value = false
        } else {
            positionAnimatable.snapTo(
                targetValue = Offset(x = 0f, y = 0f),
            )
            positionAnimatable.stop()
            feedbackTextVisible.value = false
            offsetYAnimatable.floatValue = 0f
            offsetXAnimatable.floatValue = 0f
            feedbackText.value = ""
        }
    }
