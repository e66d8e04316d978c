/*
 * Groups the sizes, paddings and text styles of one free-trial layout as a single immutable value.
 */
package app.subscription.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * All members are Dp or TextStyle, so equal settings compare equal.
 */
internal data class FreeTrialSettings(
    val avatarSize: Dp,
    val titleStyle: TextStyle,
    val titleTopPadding: Dp,
    val bodyTopPadding: Dp,
    val rowTitleStyle: TextStyle,
    val rowTextStyle: TextStyle,
    val spacingBeforePurchaseButton: Dp,
    val purchaseButtonContainerPadding: Dp,
    val horizontalPadding: Dp,
    val bottomSpacing: Dp,
    val headerHeight: Dp,
    val spacingBetweenIcons: Dp,
    val iconsColumnHeight: Dp,
    val iconSize: Dp,
    val greenVerticalBarPadding: Dp,
    val paddingBetweenIconsAndText: Dp,
    val textRowTopPadding: Dp
)
