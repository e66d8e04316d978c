/*
 * Holds the avatar carousel's layout measurements and works out positions from them once, at
 * construction. An item's container is screenWidth / itemWidthFactor wide and that width /
 * itemRatio tall. The derived values feed the getters at the end, which expose the same numbers
 * under other names.
 */
package app.onboarding

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.Direction

/** Layout measurements of the avatar carousel. */
data class CarouselSettings(

    val titleCarouselSpacing: Dp,

    val descriptionTop: Dp,
    val descriptionBottom: Dp,

    val sideItemBottomOffset: Dp,
    val itemRatio: Float,
    val itemWidthFactor: Float,

    val spotlightLeft: Int,
    val spotlightRight: Int,

    val sideSpotlightOffset: Dp,
    val screenWidth: Dp,

    val speechBubbleTailDirection: Direction,
    val speechBubbleEnd: Dp,
    val speechBubbleTopOffset: Dp,
    val avatarDescriptionPadding: Dp,
) {

    /**
     * Fixed header and tab-row heights, added into the vertical offsets below.
     */
    private val headerHeight = 42f.dp
    private val tabRowHeight = 36f.dp
    /**
     * Must stay above tailOffset, titleTop and sideItemOffset, which read it during
     * initialization. For example, screenWidth 360dp and factor 2 give 180dp.
     */
    private val containerSize = screenWidth / itemWidthFactor
    /**
     * 6dp plus half of a quarter of the item height. For example, a 180dp container with ratio 1
     * adds (180 − 135) / 2 = 22.5dp, so an offset of 10dp gives 38.5dp.
     */
    val tailOffset = sideItemBottomOffset + (48f.dp / 8f) +
            (containerSize / itemRatio - containerSize / itemRatio * 0.75f) / 2f
    /**
     * For example, spacing 20dp plus 42, 36, the 180dp item height and 15 gives 293dp.
     */
    val titleTop = titleCarouselSpacing +
            headerHeight +
            tabRowHeight +
            containerSize / itemRatio +
            15f.dp
    /**
     * Margin that centers the container: (360 − 180) / 2 = 90dp.
     */
    val sideItemOffset = (screenWidth - containerSize) / 2f
    val descriptionTopOffset = headerHeight + tabRowHeight + speechBubbleTopOffset
    val screenCenter = screenWidth / 2f

    // The names the avatar carousel and the avatar-and-age screen read these values under.
    val likesHorizontalPadding: Dp get() = avatarDescriptionPadding
    /**
     * These getters only return values already computed; they repeat no arithmetic.
     */
    val likesTopPadding: Dp get() = descriptionTop
    val likesBottomPadding: Dp get() = descriptionBottom
    val pagerHorizontalPadding: Dp get() = sideItemOffset
    val pageAspectRatio: Float get() = itemRatio
    val carouselTopSpacing: Dp get() = titleCarouselSpacing
    val sideImageOffset: Dp get() = sideSpotlightOffset
    val spotlightHeight: Dp get() = titleTop
    val leftImageRes: Int get() = spotlightLeft
    val rightImageRes: Int get() = spotlightRight
    val sideImageBottomPadding: Dp get() = tailOffset
    val speechBubbleStartPadding: Dp get() = screenCenter
    val speechBubbleTopPadding: Dp get() = descriptionTopOffset
    val speechBubbleEndPadding: Dp get() = speechBubbleEnd
    val speechBubbleDirection: Direction get() = speechBubbleTailDirection
}
