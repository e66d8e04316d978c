// Adapter: t3.n_2 stands for the static members of androidx.compose.ui.unit.IntSize on its packed
// value: b(a, b) = equals-impl0, c(value) = toString-impl ("width x height").
package t3

import androidx.compose.ui.unit.IntSize

object n_2 {
    private fun size(packed: Long) = IntSize((packed shr 32).toInt(), packed.toInt())

    @JvmStatic
    fun b(first: Long, second: Long): Boolean = size(first) == size(second)

    @JvmStatic
    fun c(value: Long): String = size(value).toString()
}
