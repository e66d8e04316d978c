package theme

import androidx.compose.ui.graphics.Color

/** The app's colours: a dark night-sky theme with a warm yellow accent and light text. */
object AppColors {
    val Background = Color(0xFF0E1433)
    val ScreenBackground = Color(0xFF0E1433)
    val GradientStart = Color(0xFF0E1433)
    val GradientEnd = Color(0x000E1433)
    val TextDefault = Color(0xFFF2F4FF)
    val TitleText = Color(0xFFFFFFFF)
    val DialogText = Color(0xFFF2F4FF)
    val IntroTitle = Color(0xFFFFFFFF)
    val text = Color(0xFFF2F4FF)
    val textColor = Color(0xFFF2F4FF)
    val textPrimary = Color(0xFFF2F4FF)
    val primaryText = Color(0xFFF2F4FF)
    val textDark = Color(0xFF1B1F3B)
    @get:JvmName("getAccentCapital")
    val Accent = Color(0xFFFFC94D)
    val accent = Color(0xFFFFC94D)
    val accentLightGrey = Color(0xFFE6E8F2)
    val primary = Color(0xFF5B6CFF)
    val dialogBackground = Color(0xFFF7F7FB)
    val trayBackground = Color(0xFF1C2550)
    val tileBackgroundColor = Color(0xFF1C2550)
    val labelBackground = Color(0xCC0E1433)
    val LabelOutline = Color(0xFF0A0E24)
    val CarbonLight = Color(0xFF3A3F5C)
    val SearchFieldIdle = Color(0xFF242D5C)
    val SearchFieldActive = Color(0xFF323D78)
    val MagnifierBackground = Color(0xFFFFFFFF)
    val MagnifierTint = Color(0xFFFFC94D)

    /** Packed colour values, for the callers that pass colours as raw longs. */
    @JvmField val buttonBackground: Long = Color(0xFFFFC94D).value.toLong()
    @JvmField val buttonContent: Long = Color(0xFF0E1433).value.toLong()
    @JvmField val defaultColor: Long = Color(0xFF8A93C9).value.toLong()
    @JvmField val accentColor: Long = Color(0xFFFFC94D).value.toLong()
    @JvmField val OVERLAY: Long = Color(0x990E1433).value.toLong()
    @JvmField val A: Long = Color(0xFFFFC94D).value.toLong()
    @JvmField val textPrimaryValue: Long = Color(0xFFF2F4FF).value.toLong()

    /** The packed value of colour rgb (0xRRGGBB) at alphaPercent per cent opacity. */
    @JvmStatic
    fun colorOf(rgb: Int, alphaPercent: Int): Long = alpha(rgb, alphaPercent).value.toLong()

    /** Colour rgb (0xRRGGBB) at alphaPercent per cent opacity. */
    @JvmStatic
    fun alpha(rgb: Int, alphaPercent: Int): Color = Color((rgb and 0xFFFFFF) or ((alphaPercent * 255 / 100) shl 24))
}

/** Main text colour on the dark background. */
val PrimaryTextColor = Color(0xFFF2F4FF)

/** Body text colour on the dark background. */
val TextColor = Color(0xFFE4E7F5)

/** Colour of the times in the play schedule. */
val TimeTextColor = Color(0xFFFFC94D)
