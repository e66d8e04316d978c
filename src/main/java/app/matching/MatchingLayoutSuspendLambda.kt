/*
 * Plays the match animation for the selected item while visible is set. It fades the overlay in
 * over 1 s, then moves it over 1 s to the centre of the top image whose bottom image matches the
 * selection. It then fades out over 2 s, clears the selection and offsets, hides the overlay and
 * calls finish. When visible is false, it resets at once instead: alpha goes to 0 and the position
 * returns to the last offset. The selection and offsets are cleared too.
 */
package app.matching

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * Handle matching layout animation
 */
val matchingLayoutSuspendLambda: suspend (
    MutableState<Boolean>,
    Animatable<Float, AnimationVector1D>,
    ArrayList<TopImageData>,
    Animatable<Offset, AnimationVector2D>,
    () -> Unit,
    MutableState<MatchedItem?>,
    MutableFloatState,
    MutableFloatState,
    MutableState<Offset>
) -> Unit =
    lambda@{ visible, alphaAnimatable, imageDataList, positionAnimatable, finish, selectedItem, offsetYAnimatable, offsetXAnimatable, lastOffset ->
        if (visible.value) {
            alphaAnimatable.animateTo(
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis = 1000,
                )
            )
            val correctImageData = imageDataList.firstOrNull {
                it.matching.bottomImage == selectedItem.value?.bottomImage
            }

            // When no image matches, the animation ends early: it hides the overlay and calls
            // finish without moving it or clearing the selection and offsets.
            if (correctImageData == null) {
                visible.value = false
                finish()
                return@lambda
            }

            // The target is the image centre: for example, pointX 100 and width 80 give x 140.
            val correctImageTargetxPosition =
                correctImageData.coordinates.pointX + correctImageData.size.width / 2
            val correctImageTargetyPosition =
                correctImageData.coordinates.pointY.toFloat() + correctImageData.size.height / 2

            positionAnimatable.animateTo(
                targetValue = Offset(
                    correctImageTargetxPosition, correctImageTargetyPosition
                ), tween(1000)
            )

            alphaAnimatable.animateTo(
                targetValue = 0f,
                animationSpec = tween(
                    durationMillis = 2000,
                )
            )
            // The selection is cleared only after the fade-out completes.
            selectedItem.value = null
            offsetYAnimatable.floatValue = 0f
            offsetXAnimatable.floatValue = 0f
            visible.value = false
            finish()
        } else {
            alphaAnimatable.snapTo(
                targetValue = 0f,
            )
            alphaAnimatable.stop()
            positionAnimatable.snapTo(lastOffset.value)
            positionAnimatable.stop()
            visible.value = false
            selectedItem.value = null
            offsetYAnimatable.floatValue = 0f
            offsetXAnimatable.floatValue = 0f
        }
    }
