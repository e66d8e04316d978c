// Adapter: unit.TextUnitUtils stands, under another name, for androidx.compose.ui.unit.TextUnit's
// static members on packed values (unit.TextUnits): types, areEqual = equals-impl0,
// asString = toString-impl.
package unit

import androidx.compose.ui.unit.TextUnitType

object TextUnitUtils {
    @JvmField
    val types: Array<TextUnitType> = TextUnits.types

    @JvmStatic
    fun areEqual(a: Long, b: Long): Boolean = TextUnits.areEqual(a, b)

    @JvmStatic
    fun asString(packed: Long): String = TextUnits.format(packed)
}
