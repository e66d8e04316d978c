package util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * The color of a "#RRGGBB" or "#AARRGGBB" string, or null when the string is no color.
 */
fun parseColor(hex: String): Color? =
    try {
        Color(android.graphics.Color.parseColor(hex))
    } catch (e: IllegalArgumentException) {
        null
    }

/**
 * The "#RRGGBB" string of a color; alpha is left out.
 */
fun colorToHexString(color: Color): String = String.format("#%06X", 0xFFFFFF and color.toArgb())
