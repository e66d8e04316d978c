// Adapter: f3.u2_2 stands for androidx.compose.ui.text.TextStyle; `u2_2(color, fontSize, fontWeight,
// fontFamily, letterSpacing, textAlign, lineHeight, mask)` is the constructor the callers use (see
// f3.TextStyles).
package f3

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

typealias u2_2 = TextStyle

fun u2_2(
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    textAlign: Int,
    lineHeight: Long,
    mask: Int,
): TextStyle = f3.TextStyles.create(color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, mask)
