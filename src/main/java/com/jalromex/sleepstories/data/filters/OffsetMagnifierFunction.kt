/*
 * Kind 0 retries a suggestions load after a cache error, kind 1 turns an animated float position
 * into an IntOffset, and any other kind builds a magnifier modifier. Every kind reads `target` and
 * `extra`; only kinds 0 and 2 use the argument.
 */
package com.jalromex.sleepstories.data.filters

import a2.i_2
import android.os.Build
import androidx.compose.runtime.MutableState
import app.promo.CapturedFunction
import puzzle.AnimatedOffsetState
import androidx.compose.ui.unit.IntOffset
import io.reactivex.rxjava3.core.SingleEmitter

class OffsetMagnifierFunction(
    val kind: Int,
    val target: Any?,
    val extra: Any?
) : Function1 {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> CustomPlaylistsSuggestionsCacheRepository.retryLoadOnError(target as CustomPlaylistsSuggestionsCacheRepository, extra as SingleEmitter, p1 as ContentCache)
            1 -> animatedOffset(target as AnimatedOffsetState, extra as w.c_2)
            else -> magnifierModifier(target as t3.d_2, extra as MutableState, p1 as Function0<*>)
        }
    }

    // Packs the animated position into an integer offset, or zero when the offset is off
    private fun animatedOffset(
        state: AnimatedOffsetState,
        animatable: w.c_2
    ): IntOffset {
        val packed: Long
        if (state.applyOffset.value as Boolean) {
            // The animated value packs two floats into one Long, x in the high 32 bits and y in
            // the low 32 bits, and each is truncated to Int. For example, 12.9 and -3.4 become 12
            // and -3; x is shifted left 32, and y is masked so its sign does not spread into the
            // high bits.
            val x = java.lang.Float.intBitsToFloat(((animatable.d() as i_2).a shr 32).toInt()).toInt()
            packed = (java.lang.Float.intBitsToFloat(((animatable.d() as i_2).a and 0xffffffffL).toInt()).toInt().toLong() and 0xffffffffL) or
                (x.toLong() shl 32)
        } else {
            val zero = 0L
            packed = (zero shl 32) or (0xffffffffL and zero)
        }
        return IntOffset(packed)
    }

    private fun magnifierModifier(
        density: t3.d_2,
        state: MutableState,
        center: Function0<*>
    ): u1.j_2 {
        val sourceCenter = CapturedFunction(4, center)
        val magnifierCenter = w.n0_2(density, state, 1)
        // When `y.u1_2.a()` is false this throws UnsupportedOperationException before any modifier
        // is built.
        if (!y.u1_2.a()) {
            throw UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.")
        }
        // API 28 exactly gets `y.j2_2.a` as the factory; every other level that passes the check
        // gets `y.k2_2.a`.
        val factory: y.i2_2 = if (Build.VERSION.SDK_INT == 28) y.j2_2.a else y.k2_2.a
        return if (y.u1_2.a()) y.r1_2(sourceCenter, magnifierCenter, factory) else u1.j_2.a_2.a
    }
}
