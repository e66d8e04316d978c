// Adapter: layout.d4_2 stands for androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
// (a = systemBarsPadding).
package layout

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

object d4_2 {
    /** systemBarsPadding() */
    @JvmStatic
    fun a(modifier: Modifier): Modifier = modifier.systemBarsPadding()
}
