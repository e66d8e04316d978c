package app.search

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.SingleSource

/**
 * Converts density-independent values to pixels and maps values through the wrapped source.
 */
class DensityScaler(val source: Any) : Function<Any, SingleSource<*>> {
    /**
     * Scale a density-based unit to pixels.
     * @param dp A density-based unit
     * @return dp in pixels
     */
    fun toPx(dp: Float): Float {
        // Example: density 2.0 and dp 8 give 16 px. The source must be a z3.r_2.
        return (source as z3.r_2).k.density * dp
    }

    /**
     * The source must be a ResultMapper whose result is an SingleSource, or a cast throws.
     */
    override fun apply(value: Any): SingleSource<*> {
        val mapper = source as ResultMapper
        val result = mapper.invoke(value) as SingleSource<*>
        return result
    }
}
