package com.jalromex.sleepstories.data.account

import androidx.lifecycle.z0_2
import vs.r1_2

/** Function chosen by [kind]: maps a save error, wraps an int value, or looks up a serializer for a class. */
class AccountResultMapper(@JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            // Kind 0 maps a save error, kind 1 wraps an Int, and any other kind looks up a
            // serializer.
            0 -> return AccountRepository.handleSaveError(o as Throwable?)
            1 -> {
                val value = o as Int
                return j3.x_2(value)
            }
            else -> {
                val type = o as mp.d_2<*>
                // The lookup by type comes first; the fallback below runs only when it finds
                // nothing.
                var serializer: rs.b_2<*>? = z0_2.h(type)
                if (serializer == null) {
                    // Types that allow it fall back to a polymorphic serializer
                    serializer = if (r1_2.c(type)) {
                        rs.f_2(type)
                    } else {
                        null
                    }
                }
                // A found serializer is wrapped by ss.a_2.a; when none is found the result is
                // null.
                return if (serializer != null) ss.a_2.a(serializer) else null
            }
        }
    }
}
