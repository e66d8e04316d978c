// Adapter: c1.q1_2 stands for androidx.compose.material3.IconKt; `a` is Icon(painter,
// contentDescription, modifier, tint), called with the caller's Composer and the tint as a packed
// Long value.
package c1

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

object q1_2 {
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Icon(painter, contentDescription, modifier, Color(tint.toULong())) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed and 1)
    }
}
