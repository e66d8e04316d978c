package theme

import androidx.compose.ui.graphics.Color

val AccentColor = Color(0xFFFFC94D)

/** Text and icon colour on the yellow buttons. */
val ButtonContentColor = Color(0xFF0E1433)

val ScreenBackgroundColor = Color(0xFF0E1433)

val PanelColor = Color(0xFF1C2550)

val RowBackgroundColor = Color(0xFF1C2550)

val ProfileNameColor = Color(0xFFFFFFFF)

val InteractiveButtonBackground = Color(0xFFFFC94D)

val InteractiveButtonDisabledBackground = Color(0xFF3A3F5C)

val GridFrameBackground = Color(0xFF242D5C)

val PaletteRowBackground = Color(0xFF1C2550)

val PaletteSelectionColor = Color(0xFFFFC94D)

val SelectedColorBorder = Color(0xFFFFFFFF)

/** Background behind the colouring palette. */
fun paletteBackground(): Color = Color(0xFF1C2550)

/** Colours of the outlined toggle buttons. */
object ColorsLead {
    val primary = Color(0xFFFFC94D)
    val disabled = Color(0xFF8A93C9)
}

/** Colours of the colouring canvas. */
object ComposeColors {
    val DefaultColor = Color(0xFF5B6CFF)
    val HintColor = Color(0xFFFFFFFF)
}

/** Packed colours of the player's content, for the Java callers. */
object PlayerContentComponents {
    @JvmField val expiryInfoBackground: Long = Color(0xCC1C2550).value.toLong()
}
