// Adapter: z0.p6_2 stands for androidx.compose.material3.Typography (its fifteen styles). The call
// sites prove no field letter, so they
// follow the library's declaration order: a displayLarge, b displayMedium, c displaySmall,
// d headlineLarge, e headlineMedium, f headlineSmall, g titleLarge, h titleMedium, i titleSmall,
// j bodyLarge, k bodyMedium, l bodySmall, m labelLarge, n labelMedium, o labelSmall.
package z0

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

typealias p6_2 = Typography

val Typography.g: TextStyle get() = titleLarge
