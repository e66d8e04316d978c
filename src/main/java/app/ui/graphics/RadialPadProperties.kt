package app.ui.graphics

import androidx.compose.ui.graphics.Color
import app.ui.colors.withAlpha as colorWithAlpha

/**
 * The colour helper that the onboarding's lowered name header calls from Java, with the colour as
 * its packed long: the colour with its alpha replaced (app.ui.colors.withAlpha).
 */
object RadialPadProperties {
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = colorWithAlpha(alpha, Color(color.toULong())).value.toLong()
}
