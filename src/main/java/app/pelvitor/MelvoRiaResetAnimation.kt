/*
 * Springs the offset back to the coordinates read from the x and y states, then clears the icon;
 * with no icon it calls onComplete at once, and onComplete is called only on that path.
 */
package app.pelvitor

import f1.m

import androidx.compose.ui.geometry.Offset
import app.melvoria.MoshlingImage
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import w.spring

/**
 * アイコンがあれば指定座標へばねアニメーションで戻してからアイコンを消す。
 * アイコンがなければすぐに onComplete を呼ぶ。
 */
suspend fun MelvoRiaResetAnimation(
    offsetState: MutableState<MoshlingImage?>,
    animatable: Animatable<Offset, AnimationVector2D>,
    onComplete: () -> Unit,
    xState: MutableFloatState,
    yState: MutableFloatState
) {
    // 1. nullチェック
    if (offsetState.value == null) {
        offsetState.value = null
        onComplete()
        return
    }

    // 2. 戻り先の座標
    val targetOffset = Offset(
        x = xState.m(),
        y = yState.m()
    )

    animatable.animateTo(
        targetValue = targetOffset,
        animationSpec = spring(
            dampingRatio = 0.75f,
            stiffness = 200f
        )
    )

    // Runs only after animateTo returns, so the icon stays set while the spring is moving.
    offsetState.value = null
}
