/*
 * Springs the offset to a point whose x and y both equal the configured icon size converted to
 * pixels with the given context; it does nothing if the settings, the icon or the animatable is
 * missing.
 */
package app.pelvitor

import androidx.compose.ui.geometry.Offset
import android.content.Context
import app.melvoria.MoshlingImage
import androidx.compose.runtime.MutableState
import ui.components.toPixels
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import w.spring

/**
 * 設定・アイコン・アニメーションがそろっているとき、
 * 設定のアイコンサイズをピクセルに換算した位置へばねアニメーションさせる。
 */
suspend fun MelvoRiaSizeAnimation(
    sizeState: MutableState<ItemSlotsSize?>,
    offsetState: MutableState<MoshlingImage?>,
    animatable: Animatable<Offset, AnimationVector2D>?,
    context: Context
) {
    // Each guard returns silently, so the caller gets no signal when the animation is skipped.
    val config = sizeState.value ?: return
    val targetSize = config.iconSize
    offsetState.value ?: return
    if (animatable == null) return

    // 2. 目標座標を求める
    val targetOffset = Offset(
        x = targetSize.toPixels(context),
        y = targetSize.toPixels(context)
    )

    // 3. animateTo で目標座標へ移動
    animatable.animateTo(
        targetValue = targetOffset,
        animationSpec = spring(
            dampingRatio = 0.75f, // 1f未満にすると跳ねる
            stiffness = 200f // 反発力
        )
    )
}
