// Adapter: unit.TextUnits stands for androidx.compose.ui.unit.TextUnit's static members on packed
// values, which Java callers can't name: types = TextUnit's table of unit types, areEqual =
// equals-impl0, format = toString-impl.
package unit

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object TextUnits {
    @JvmField
    val types: Array<TextUnitType> = arrayOf(TextUnitType.Unspecified, TextUnitType.Sp, TextUnitType.Em)

    /** TextUnit equality on packed values */
    @JvmStatic
    fun areEqual(a: Long, b: Long): Boolean = a == b

    /** TextUnit.toString of a packed value (unit type in bits 32-39, the float's bits low) */
    @JvmStatic
    fun format(packed: Long): String {
        val value = Float.fromBits(packed.toInt())
        val unit: TextUnit = when (packed and 0xFF00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
        return unit.toString()
    }
}
