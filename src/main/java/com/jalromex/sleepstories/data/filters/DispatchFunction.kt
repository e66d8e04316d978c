/*
 * Chooses among three callbacks by `kind`. Kind 0 reports a cache failure through
 * CustomPlaylistsCacheRepository and its SingleEmitter. Kind 1 forwards a focus change to an
 * optional handler. Any other kind builds an i0.s1_2 from the incoming map and the two captured
 * values.
 */
package com.jalromex.sleepstories.data.filters

import r1.e_2
import r1.k_2
import v1.o_2
import io.reactivex.rxjava3.core.SingleEmitter

class DispatchFunction(
    val kind: Int,
    val target: Any?,
    val extra: Any?
) : Function1 {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> CustomPlaylistsCacheRepository.onCacheError(target as CustomPlaylistsCacheRepository, extra as SingleEmitter, p1 as Throwable)
            1 -> {
                val handler = target as v1.j_2?
                val interaction = extra as o_2
                val focusState = p1 as z1.g0_2
                // A null handler makes the focus event a no-op; gaining focus calls `a` with the
                // interaction and losing it calls `b`.
                if (handler != null) {
                    if (focusState.isFocused) {
                        handler.a(interaction)
                    } else {
                        handler.b(interaction)
                    }
                }
                Unit
            }
            else -> i0.s1_2(target as k_2, p1 as Map<*, *>, extra as e_2)
        }
    }
}
