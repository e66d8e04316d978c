/*
 * Holds the goals screen's layout measurements as three fixed presets, one for each window size.
 * The alias properties return the stored values under the names the screen reads. avatarExtent is
 * the only value computed from two fields.
 */
package app.goals

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.Direction

/**
 * Because avatarExtent is a body property, copy() recomputes it from the copy's avatarSize and
 * avatarOffset.
 */
data class GoalsSettings(

        val itemAspectRatio: Float,

        val avatarSize: Dp,

        val avatarOffset: Dp,

        val datePickerTop: Dp,

        val innerPadding: Dp,

        val horizontalPadding: Dp,

        val bottomSpacing: Dp,

        val rowSpacing: Dp,

        val speechBubbleSpacingStart: Dp,

        val speechBubbleSpacingEnd: Dp,

        val speechBubbleTailDirection: Direction,

        val goalItemTextStyleLarge: Boolean
) {
    /**
     * SMALL gives 100 − 20 = 80dp, MEDIUM gives 130 − 30 = 100dp and LARGE gives 250 − 30 = 220dp.
     * An offset larger than the size would give a negative Dp.
     */
    val avatarExtent: Dp = avatarSize - avatarOffset

    // The names the goals screen reads these values under.
    val buttonAspectRatio: Float get() = itemAspectRatio
    /**
     * This is the same value as the outer horizontal padding, so only LARGE indents the avatar, by
     * 85dp.
     */
    val avatarStartPadding: Dp get() = horizontalPadding
    /**
     * Because this reads avatarExtent, headerHeight follows avatarSize and avatarOffset rather
     * than a field of its own.
     */
    val headerHeight: Dp get() = avatarExtent
    val bubbleStartOffset: Dp get() = speechBubbleSpacingStart
    val bubbleEndPadding: Dp get() = speechBubbleSpacingEnd
    val bubbleTailOffset: Direction get() = speechBubbleTailDirection
    val contentHorizontalPadding: Dp get() = innerPadding
    val contentTopSpacing: Dp get() = datePickerTop
    val sectionSpacing: Dp get() = rowSpacing
    val useLargeLabel: Boolean get() = goalItemTextStyleLarge

    /**
     * These getters return the very instances below, so Compact === SMALL holds.
     */
    companion object {
        // The window-size names the goals screen picks these presets by.
        val Compact: GoalsSettings get() = SMALL
        val Medium: GoalsSettings get() = MEDIUM
        val Expanded: GoalsSettings get() = LARGE

        val SMALL: GoalsSettings = GoalsSettings(
                        itemAspectRatio = 1.2f,
                        avatarSize = 100.dp,
                        avatarOffset = 20.dp,
                        datePickerTop = 23.dp,
                        innerPadding = 20.dp,
                        horizontalPadding = 0.dp,
                        bottomSpacing = 10.dp,
                        rowSpacing = 5.dp,
                        speechBubbleSpacingStart = 20.dp,
                        speechBubbleSpacingEnd = 20.dp,
                        speechBubbleTailDirection = Direction.Left,
                        goalItemTextStyleLarge = false
                )

        val MEDIUM: GoalsSettings = GoalsSettings(
                        itemAspectRatio = 1.2f,
                        avatarSize = 130.dp,
                        avatarOffset = 30.dp,
                        datePickerTop = 46.dp,
                        innerPadding = 20.dp,
                        horizontalPadding = 0.dp,
                        bottomSpacing = 28.dp,
                        rowSpacing = 20.dp,
                        speechBubbleSpacingStart = 20.dp,
                        speechBubbleSpacingEnd = 20.dp,
                        speechBubbleTailDirection = Direction.Left,
                        goalItemTextStyleLarge = true
                )

        /**
         * Compared with MEDIUM, this preset has wider items (1.4 against 1.2), larger paddings and
         * a speech bubble tail that points down instead of left.
         */
        val LARGE: GoalsSettings = GoalsSettings(
                        itemAspectRatio = 1.4f,
                        avatarSize = 250.dp,
                        avatarOffset = 30.dp,
                        datePickerTop = 60.dp,
                        innerPadding = 50.dp,
                        horizontalPadding = 85.dp,
                        bottomSpacing = 28.dp,
                        rowSpacing = 30.dp,
                        speechBubbleSpacingStart = 20.dp,
                        speechBubbleSpacingEnd = 20.dp,
                        speechBubbleTailDirection = Direction.Down,
                        goalItemTextStyleLarge = true
                )
    }
}
