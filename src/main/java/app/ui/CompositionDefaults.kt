/*
 * Holds shared defaults: two combiners built from integer minimum functions, and a static
 * composition local whose default is a ProviderSelector created with 0.
 */
package app.ui

import androidx.compose.runtime.staticCompositionLocalOf
import kotlin.math.min

object CompositionDefaults {
    val minCombinerOne = s2.n_2(MinIntFunctionAlt.INSTANCE)
    val minCombinerTwo = s2.n2_2(MinIntFunction.INSTANCE)

    init {
        staticCompositionLocalOf(LocalDefaultProvider())
    }

    val defaultLocal = staticCompositionLocalOf(ProviderSelector(0))

    /**
     * Both function classes return the smaller of two ints, so (3, 7) gives 3, and each exposes
     * one shared INSTANCE.
     */
    class MinIntFunctionAlt : (Int, Int) -> Int {
        override fun invoke(p1: Int, p2: Int): Int = min(p1, p2)

        companion object {
            val INSTANCE = MinIntFunctionAlt()
        }
    }

    class MinIntFunction : (Int, Int) -> Int {
        override fun invoke(p1: Int, p2: Int): Int = min(p1, p2)

        companion object {
            val INSTANCE = MinIntFunction()
        }
    }
}
