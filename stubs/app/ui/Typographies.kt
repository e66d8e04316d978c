// Facade for Java callers of app.ui.m7_2's constructor (androidx.compose.material3.Typography): the
// callers pass 30 styles, displayLarge … labelSmall and then their emphasized forms; the Material3
// served here has no emphasized styles, so `create` hands on the first fifteen.
package app.ui

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

object Typographies {
    @JvmStatic
    fun create(
        displayLarge: TextStyle, displayMedium: TextStyle, displaySmall: TextStyle,
        headlineLarge: TextStyle, headlineMedium: TextStyle, headlineSmall: TextStyle,
        titleLarge: TextStyle, titleMedium: TextStyle, titleSmall: TextStyle,
        bodyLarge: TextStyle, bodyMedium: TextStyle, bodySmall: TextStyle,
        labelLarge: TextStyle, labelMedium: TextStyle, labelSmall: TextStyle,
        displayLargeEmphasized: TextStyle, displayMediumEmphasized: TextStyle, displaySmallEmphasized: TextStyle,
        headlineLargeEmphasized: TextStyle, headlineMediumEmphasized: TextStyle, headlineSmallEmphasized: TextStyle,
        titleLargeEmphasized: TextStyle, titleMediumEmphasized: TextStyle, titleSmallEmphasized: TextStyle,
        bodyLargeEmphasized: TextStyle, bodyMediumEmphasized: TextStyle, bodySmallEmphasized: TextStyle,
        labelLargeEmphasized: TextStyle, labelMediumEmphasized: TextStyle, labelSmallEmphasized: TextStyle,
    ): Typography = Typography(
        displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall,
        titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall,
    )
}
