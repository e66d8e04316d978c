package app.coloring

import androidx.compose.ui.graphics.Color

/**
 * Palette entry shown as a solid color, labelled with its palette number. A solid color has no
 * sound effect of its own.
 */
data class SolidColorElement(
    override val isLocked: Boolean,
    override val id: Int,
    val number: Int,
    val color: Color,
) : ColoringElement(id, isLocked) {
    override val soundEffect: String
        get() = ""
}

// The view model names the solid color entry TextColoringElement; the screen names the pattern
// entry TextureColorElement.
typealias TextColoringElement = SolidColorElement
typealias TextureColorElement = PaletteBarPattern
