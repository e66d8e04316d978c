/*
 * Handles three kinds of input. Kind 0 forwards a throwable and its emitter to the profile icons
 * repository. Kind 1 logs a DataStore corruption and returns replacement data. Any other kind runs
 * drawWithOverlay with the brush on the scope.
 */
package com.jalromex.sleepstories.data.filters

import android.util.Log
import app.appinfo.k0_2
import io.reactivex.rxjava3.core.SingleEmitter

class ErrorFallbackFunction(
    val kind: Int,
    val target: Any?
) : Function1 {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> ProfileIconsCachingRepository.onProfileIconsError(target as SingleEmitter, p1 as Throwable)
            1 -> recoverFromCorruption(target as k0_2, p1 as n5.c_2)
            else -> drawWithOverlay(target as b2.u1_2, p1 as d2.b_2)
        }
    }

    private fun drawWithOverlay(brush: b2.u1_2, scope: d2.b_2) {
        scope.H1()
        d2.d_2.m1(scope, brush, 0L, 0L, 0.0f, null, 62)
    }

    /**
     * The exception is only logged; the returned value is built fresh from `serializer.a.a(null)`
     * with two null fields, so nothing from the corrupt data carries over.
     */
    private fun recoverFromCorruption(serializer: k0_2, exception: n5.c_2): ni.j0_2 {
        Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception)
        return ni.j0_2(serializer.a.a(null), null, null)
    }
}
