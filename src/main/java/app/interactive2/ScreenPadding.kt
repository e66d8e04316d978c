package app.interactive2

import androidx.compose.ui.unit.Dp

/**
 * The padding around a game's content inside the player buttons' box, per edge.
 */
data class ScreenPadding(val start: Dp, val top: Dp, val end: Dp, val bottom: Dp)
