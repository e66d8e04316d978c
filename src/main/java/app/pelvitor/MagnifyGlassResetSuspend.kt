/*
 * Suspends while it moves the magnifier in one of three ways, chosen by the reset flag and
 * override. A set flag springs the magnifier back to zero. Otherwise, without override, only the
 * stored drag offsets are zeroed. With override, the magnifier is tweened toward its home slot,
 * and a flag action is scheduled after the same delay.
 */
package app.pelvitor

import android.content.Context
import app.landing.ToggleFlagAction
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.interactive2.CoroutineLauncher
import androidx.compose.ui.unit.IntOffset
import ui.components.toPixels
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import w.spring
import w.tween

internal suspend fun magnifyGlassResetSuspend(
    magnifier: Animatable<IntOffset, AnimationVector2D>,
    override: Boolean,
    dragEndOffset: IntOffset,
    animateMagnifyGlassReset: MutableState<Boolean>,
    selectItemSize: Float,
    context: Context,
    magnifiedItemHome: MutableState<IntOffset>,
    offsetX: MutableFloatState,
    offsetY: MutableFloatState,
) {
    // Damping 0.5 lets the spring overshoot before settling at zero.
    if (animateMagnifyGlassReset.value) {
        // Animate the magnify home
        magnifier.animateTo(IntOffset.Zero, spring(dampingRatio = 0.5f))
        // This runs only after animateTo returns, so a cancelled spring leaves the flag set.
        animateMagnifyGlassReset.value = false
    } else {
        // This branch changes no animation; the magnifier stays where it is.
        if (!override) {
            offsetX.floatValue = 0f
            offsetY.floatValue = 0f
        } else {
            val dragOffset = dragEndOffset
            val animationDelayInMillis = 1000L
            // The delay equals the tween duration below, so the action fires when the move is due
            // to end.
            CoroutineLauncher.launch(animationDelayInMillis, ToggleFlagAction(animateMagnifyGlassReset))
            // Distance from the drop point to the home position shifted by half the tile size
            val halfTileSize = selectItemSize.toPixels(context).toInt() / 2
            val startX = dragOffset.x
            val currentDragOffsetX = magnifiedItemHome.value.x
            // Example: drop point (300, 500), home (100, 200) and a tile of 81 px give half 40 by
            // integer division, so the distance is (160, 260).
            val distX = startX - (currentDragOffsetX + halfTileSize)
            val startY = dragOffset.y
            val currentDragOffsetY = magnifiedItemHome.value.y
            val distY = startY - (currentDragOffsetY + halfTileSize)
            val distOffset = IntOffset(distX, distY)
            // Move the magnifier by that distance
            magnifier.animateTo(distOffset, tween(animationDelayInMillis.toInt()))
        }
    }
}
