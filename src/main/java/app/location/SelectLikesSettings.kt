package app.location

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times
import app.ui.components.Direction

/**
 * Layout values of the select-likes screen, one set per window size (see ScreenContent). The
 * toolbar area is [toolbarRatio] of the window width; the speech bubble, right of the avatar, is as
 * tall as it.
 */
data class SelectLikesSettings(
    val avatarSize: Dp,
    val avatarTopSpacing: Dp,
    val locationsHorizontalSpacing: Dp,
    val avatarHorizontalSpacing: Dp,
    val itemHorizontalSpacing: Dp,
    val locationsTopSpacing: Dp,
    val ctaHorizontalSpacing: Dp,
    val ctaBottomVerticalSpacing: Dp,
    val speechBubbleStartOffset: Dp,
    val speechBubbleSpacing: Dp,
    val speechBubbleDirection: Direction,
    val screenWidth: Dp,
    val toolbarRatio: Float,
    val androidPlayerHeightSpacing: Dp,
    val wideGrid: Boolean,
) {
    val toolbarHeight: Dp get() = toolbarRatio * screenWidth

    val speechBubbleHeight: Dp get() = avatarSize

    /** The bubble starts right of the avatar, [speechBubbleStartOffset] away from it. */
    val speechBubbleTailWidth: Dp get() = avatarHorizontalSpacing + avatarSize + speechBubbleStartOffset

    /** Four locations a row on the widest layout, three otherwise. */
    val maxItemsInRow: Int get() = if (wideGrid) 4 else 3
}
