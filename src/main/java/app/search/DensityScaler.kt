package app.search

import t8.m8_2
import w6.g1_2

/**
 * Converts density-independent values to pixels and forwards values to the wrapped source.
 */
class DensityScaler(val source: Any) : sn.o_2<Any, on.r_2<*>>, q6.i_2<Any>, q6.q_2.a_2<Any> {
    /**
     * Scale a density-based unit to pixels.
     * @param dp A density-based unit
     * @return dp in pixels
     */
    fun toPx(dp: Float): Float {
        // Example: density 2.0 and dp 8 give 16 px. The source must be a z3.r_2.
        return (source as z3.r_2).k.density * dp
    }

    override fun accept(value: Any) {
        val metadata = source as n6.y_2
        val listener = value as m8_2
        listener.z(metadata)
    }

    /**
     * The source must be a ResultMapper whose result is an on.r_2, or a cast throws.
     */
    override fun apply(value: Any): on.r_2<*> {
        val mapper = source as ResultMapper
        val result = mapper.invoke(value) as on.r_2<*>
        return result
    }

    override fun invoke(value: Any) {
        val state: g1_2 = source as g1_2
        val listener = value as n6.f0_2.c_2
        listener.y(state.e)
    }
}
