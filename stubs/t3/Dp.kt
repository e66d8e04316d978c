// Adapter: t3.Dp stands for androidx.compose.ui.unit.Dp's static members on raw Dp values, as
// Kotlin callers that import t3.Dp use them: `j` is toString-impl.
package t3

object Dp {
    /** Dp.toString of a raw value */
    @JvmStatic
    fun j(value: Float): String = androidx.compose.ui.unit.Dp(value).toString()
}
