// Adapter: c1.m7_2 stands for androidx.compose.material3.Typography, as of the Material3 whose
// Typography holds 30 styles (displayLarge … labelSmall, then their fifteen emphasized forms; the
// Material3 served here has only the first fifteen). The call sites prove no field letter, so they
// follow the library's declaration order: a displayLarge, b displayMedium, c displaySmall,
// d headlineLarge, e headlineMedium, f headlineSmall, g titleLarge, h titleMedium, i titleSmall,
// j bodyLarge, k bodyMedium, l bodySmall, m labelLarge, n labelMedium, o labelSmall.
package c1

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

typealias m7_2 = Typography

val Typography.e: TextStyle get() = headlineMedium
