package app.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.tiles.FavouritesCarouselSettings
import app.ui.components.tileSize

// HomeSettings keeps its dimensions as raw dp floats, its font size as a packed TextUnit and its
// sizes as packed DpSizes. The Kotlin home screen (HomeContent.kt) builds and reads it in Compose
// units, under the names below.

/** HomeSettings from Compose units, in the constructor's order. */
fun HomeSettings(
    aspectRatio: Float,
    avatarSize: Dp,
    recommendationHeight: Dp,
    recommendationWidth: Dp,
    pedestalStart: Dp,
    pedestalHeight: Dp,
    pedestalWidth: Dp,
    recommendationPadding: PaddingValues,
    recommendationTopTextPadding: Dp,
    recommendationBottomTextPadding: Dp,
    moshlingStaticStart: Dp,
    moshlingLottieStart: Dp,
    moshlingBottom: Dp,
    speechBubblePadding: PaddingValues,
    carouselSettings: FavouritesCarouselSettings,
    upsellBannerHeight: Dp,
    upsellBannerPadding: Dp,
    footerHeight: Dp,
    footerHeightWithMiniPlayerPadding: Dp,
    footerTitleFontSize: TextUnit,
    footerStartOffset: Dp,
    footerTransitionHeight: Dp,
    footerSignTopOffset: Dp,
    footerSignSize: DpSize,
    footerCharacterSize: DpSize,
    footerTextBackgroundTopOffset: Dp,
    footerTextCharacterTopOffset: Dp,
    footerCharacterTopOffset: Dp,
    footerSubtitleTopOffset: Dp,
    footerSignTextTopOffset: Dp,
): HomeSettings = HomeSettings(
    aspectRatio, avatarSize.value, recommendationHeight.value, recommendationWidth.value,
    pedestalStart.value, pedestalHeight.value, pedestalWidth.value, recommendationPadding,
    recommendationTopTextPadding.value, recommendationBottomTextPadding.value, moshlingStaticStart.value,
    moshlingLottieStart.value, moshlingBottom.value, speechBubblePadding, carouselSettings,
    upsellBannerHeight.value, upsellBannerPadding.value, footerHeight.value,
    footerHeightWithMiniPlayerPadding.value, packedTextUnit(footerTitleFontSize), footerStartOffset.value,
    footerTransitionHeight.value, footerSignTopOffset.value, packedDpSize(footerSignSize),
    packedDpSize(footerCharacterSize), footerTextBackgroundTopOffset.value, footerTextCharacterTopOffset.value,
    footerCharacterTopOffset.value, footerSubtitleTopOffset.value, footerSignTextTopOffset.value,
)

/** The packed form of a TextUnit: unit type in bits 32-39 (1 sp, 2 em), the value's float bits low. */
fun packedTextUnit(unit: TextUnit): Long {
    val type = when {
        unit.isSp -> 0x100000000L
        unit.isEm -> 0x200000000L
        else -> 0L
    }
    return type or (unit.value.toRawBits().toLong() and 0xFFFFFFFFL)
}

/** The TextUnit of a packed value. */
fun textUnitOf(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/** The packed form of a DpSize: the width's float bits high, the height's low. */
fun packedDpSize(size: DpSize): Long =
    (size.width.value.toRawBits().toLong() shl 32) or (size.height.value.toRawBits().toLong() and 0xFFFFFFFFL)

/** The DpSize of a packed value. */
fun dpSizeOf(packed: Long): DpSize =
    DpSize(Float.fromBits((packed shr 32).toInt()).dp, Float.fromBits(packed.toInt()).dp)

val HomeSettings.footerHeightWithMiniPlayer: Dp get() = footerHeightWithMiniPlayerPadding.dp
val HomeSettings.footerGradientHeight: Dp get() = footerTransitionHeight.dp
val HomeSettings.footerStartPadding: Dp get() = footerStartOffset.dp
val HomeSettings.footerSignTopPadding: Dp get() = footerSignTopOffset.dp
val HomeSettings.footerSubtitleTopPadding: Dp get() = footerSignTextTopOffset.dp
val HomeSettings.footerPanelTopPadding: Dp get() = footerTextBackgroundTopOffset.dp
val HomeSettings.footerContentTopPadding: Dp get() = footerTextCharacterTopOffset.dp
val HomeSettings.footerTextTopPadding: Dp get() = footerSubtitleTopOffset.dp
val HomeSettings.footerImageTopPadding: Dp get() = footerCharacterTopOffset.dp
val HomeSettings.footerImageSize: DpSize get() = dpSizeOf(footerCharacterSize)
val HomeSettings.headerStartOffset: Dp get() = pedestalStart.dp
val HomeSettings.headerPadding: PaddingValues get() = speechBubblePadding
val HomeSettings.animationStartPadding: Dp get() = moshlingLottieStart.dp
val HomeSettings.avatarBottomPadding: Dp get() = moshlingBottom.dp
val HomeSettings.portraitStartPadding: Dp get() = moshlingStaticStart.dp
val HomeSettings.recommendationHeaderPadding: Dp get() = recommendationTopTextPadding.dp
val HomeSettings.recommendationTitlePadding: Dp get() = recommendationBottomTextPadding.dp

/** The packed form of the story tile size (app.ui.components.tileSize), for the Java tile content. */
fun tileSizePacked(): Long = packedDpSize(tileSize)
