// Adapter: layout.FontFamilyFactory stands for androidx.compose.ui.text.font.FontFamilyKt: `create`
// is FontFamily(vararg fonts).
package layout

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

object FontFamilyFactory {
    @JvmStatic
    fun create(vararg fonts: Font): FontFamily = FontFamily(*fonts)
}
