// Adapter: e0.e_2 stands for androidx.compose.foundation.layout.AspectRatioKt.
package e0

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.Modifier

object e_2 {
    /** aspectRatio(ratio, matchHeightConstraintsFirst) */
    @JvmStatic
    fun a(modifier: Modifier, ratio: Float, matchHeightConstraintsFirst: Boolean): Modifier =
        modifier.aspectRatio(ratio, matchHeightConstraintsFirst)
}
