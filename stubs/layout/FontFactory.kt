// Adapter: layout.FontFactory stands for androidx.compose.ui.text.font.FontKt: `create` is
// Font(resId, weight, style, loadingStrategy) with the caller's default mask (style and
// loadingStrategy at their defaults).
package layout

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

object FontFactory {
    /** Font(resId, weight) */
    @JvmStatic
    fun create(resId: Int, weight: FontWeight?, mask: Int): Font =
        Font(resId, if (mask and 2 != 0) FontWeight.Normal else weight!!)
}
