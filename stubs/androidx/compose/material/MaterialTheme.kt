// Stand-in for Compose Material (androidx.compose.material, M2): the registry does not serve it; only the members the app calls.
// The M2 type scale is read from the Material 3 theme, by the M2-to-M3 mapping (body1 = bodyLarge,
// subtitle1 = titleMedium, button = labelLarge).
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle

object MaterialTheme {
    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = Typography(androidx.compose.material3.MaterialTheme.typography)
}

/** The M2 styles the app reads; an app theme (material.AppTextStyles) gives its own. */
open class Typography(
    val body1: TextStyle,
    val subtitle1: TextStyle,
    val button: TextStyle,
) {
    internal constructor(m3: androidx.compose.material3.Typography) : this(m3.bodyLarge, m3.titleMedium, m3.labelLarge)
}
