// Adapter: c1.w6_2 stands for androidx.compose.material3.TextKt as of the Material3 whose Text has
// an autoSize parameter after color; `b` is Text. The callers pass the Composer and Text's change
// and default masks themselves and leave out autoSize, fontStyle, fontFamily and onTextLayout; the
// default mask numbers that Text's parameters: text 0, modifier 1, color 2, autoSize 3, fontSize 4,
// fontStyle 5, fontWeight 6, fontFamily 7, letterSpacing 8, textDecoration 9, textAlign 10,
// lineHeight 11, overflow 12, softWrap 13, maxLines 14, minLines 15, onTextLayout 16, style 17.
// `b` moves the bits past color down by one, to the numbering of the Text served here, and hands
// on to z0.o6_2.b.
package c1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

object w6_2 {
    /** Text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style) */
    @JvmStatic
    fun b(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: q3.h_2?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = z0.o6_2.b(
        text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow,
        softWrap, maxLines, minLines, null, style, composer, changed, changed1,
        (defaults and 0b111) or ((defaults ushr 4) shl 3),
    )
}
