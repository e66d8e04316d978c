/*
 * Animates the offset over 200 ms to a position derived from the current icon and the scale, then
 * calls onComplete; if the settings or the icon is null, it returns without animating or calling
 * onComplete.
 */
package app.pelvitor

import f1.d
import w.d

import androidx.compose.ui.geometry.Offset
import app.melvoria.MoshlingImage
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import w.c0_2
import w.tween

/**
 * 設定とアイコンの両方があるとき、拡大率から求めた位置へオフセットをアニメーションさせ、
 * 完了後に onComplete を呼ぶ。
 */
suspend fun MelvoRiaAnimateOffset(
    stateHolder: MutableState<ItemSlotsSize?>,
    offsetState: MutableState<MoshlingImage?>,
    animatable: Animatable<Offset, AnimationVector2D>,
    scale: Float,
    onComplete: () -> Unit
) {
    // 1. 設定の有無を確認
    stateHolder.value ?: return

    // 2. nullチェック
    val currentIcon = offsetState.value ?: return

    // 3. 計算の実行
    val targetOffset = computeScaledSize(currentIcon, scale)

    // 4. アニメーションの実行
    val spec = tween<Offset>(
        durationMillis = 200,
        easing = c0_2.d
    )

    run {
        animatable.animateTo(Offset(targetOffset), spec)
        // animateTo suspends until the animation finishes, so onComplete runs only after it ends.
        onComplete()
    }
}
