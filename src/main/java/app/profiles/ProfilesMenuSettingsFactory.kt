package app.profiles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.unit.Dp

/**
 * Builds ProfilesMenuSettings from Dp values, in the order of its fields (the class keeps the
 * plain float values of the Dp sizes).
 */
fun ProfilesMenuSettings(
    avatarSize: Dp,
    avatarAlignment: Alignment,
    speechBubblePadding: PaddingValues,
    moshlingStaticPadding: PaddingValues,
    headerAspectRatio: Float,
    contentHorizontalPadding: Dp,
    profileItemWidth: Dp,
    menuTopPadding: Dp,
    menuRowsTopPadding: Dp,
    profileSelectionTopPadding: Dp,
    profilesRowTopPadding: Dp,
): ProfilesMenuSettings = ProfilesMenuSettings(
    avatarSize.value,
    avatarAlignment as BiasAlignment,
    speechBubblePadding,
    moshlingStaticPadding,
    headerAspectRatio,
    contentHorizontalPadding.value,
    profileItemWidth.value,
    menuTopPadding.value,
    menuRowsTopPadding.value,
    profileSelectionTopPadding.value,
    profilesRowTopPadding.value,
)
