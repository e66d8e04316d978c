// Adapter: y.h0_2 stands for androidx.compose.foundation.ClickableKt.
package y

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

object h0_2 {
    /** clickable(enabled, onClickLabel, onClick) with the caller's default mask */
    @JvmStatic
    fun c(mask: Int, onClick: () -> Unit, onClickLabel: String?, modifier: Modifier, enabled: Boolean): Modifier =
        modifier.clickable(
            enabled = if (mask and 1 != 0) true else enabled,
            onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            onClick = onClick,
        )
}
