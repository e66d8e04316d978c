/*
 * Holds the sizes and spacings for the sign-up screen layout and works out a few values from them.
 */
package com.jalromex.sleepstories.ui.account.signup

import app.ui.components.Direction
import t3.g_2

data class SignUpSettings(
    val avatarSize: g_2,
    val avatarBottomSpacing: g_2,
    val headerRatio: Float,
    val horizontalPadding: g_2,
    val continueButtonTopSpacing: g_2,
    val continueButtonBottomSpacing: g_2,
    val continueButtonContainerHorizontalPadding: g_2,
    val speechBubbleSpacingStart: g_2,
    val speechBubbleSpacingEnd: g_2,
    val speechBubbleTailDirection: Direction,
    val isTablet: Boolean,
    val screenWidth: g_2,
    val bellowAvatar: g_2
) {
    val avatarSizeDp: g_2 = avatarSize
    /**
     * Half of screenWidth, computed once when the object is built.
     */
    val halfScreenWidth: g_2 = screenWidth / 2

    /**
     * Avatar size plus its bottom spacing, minus bellowAvatar; for example 80 + 16 - 24 gives 72.
     */
    val bellowAvatarTop = avatarSize + avatarBottomSpacing - bellowAvatar
}
