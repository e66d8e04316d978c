/*
 * Suspends until the sheet offset animatable has animated back to 0.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun ModalSheetAnimation(offsetAnimatable: Animatable<Float, AnimationVector1D>) {
    offsetAnimatable.animateTo(0f)
}
