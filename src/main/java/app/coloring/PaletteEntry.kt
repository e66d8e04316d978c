package app.coloring

import androidx.compose.ui.graphics.Color

/**
 * One color of the coloring palette: its position in the interactive's palette, the color, and
 * its palette number.
 */
data class PaletteEntry(val index: Int, val color: Color, val order: Int)
