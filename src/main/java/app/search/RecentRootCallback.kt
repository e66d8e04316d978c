package app.search

import android.os.SystemClock
import java.util.Collections
import kf.o0_2
import kf.p0_2
import t8.c4_2
import t8.d3_2
import t8.e8_2
import t8.q3_2
import t8.x4_2

/** Combines several callbacks that share one captured value. */
class RecentRootCallback(val source: Any?) : sn.d_2<Any, Any>, e8_2.e_2, q6.q_2.a_2<Any> {

    /**
     * A result is returned only when params is non-null, its b flag is set and x4_2.j accepts the
     * controller. Any other case calls s on the session and then throws.
     */
    override fun a(mediaSession: x4_2, controller: c4_2.e_2, flags: Int): Any? {
        val params = source as d3_2?
        val sessionImpl = mediaSession as q3_2
        if (params != null) {
            if (params.b && x4_2.j(controller)) {
                val result: nf.m_2<*>
                // When h.m is null, no root item is built and the result comes from t8.p_2.b
                // instead.
                if (sessionImpl.h.m != null) {
                    val clippingBuilder = n6.u_2.c_2.a_2()
                    val defaultMap = p0_2.B
                    val defaultRange = kf.x_2.b
                    val defaultList = o0_2.z
                    val defaultJavaList = Collections.EMPTY_LIST
                    val secondDefaultList = o0_2.z
                    val liveBuilder = n6.u_2.f_2.a_2()
                    val requestMetadata = n6.u_2.h_2.d
                    val metadataBuilder = n6.y_2.a_2()
                    metadataBuilder.p = true
                    metadataBuilder.q = false
                    val metadata = n6.y_2(metadataBuilder)
                    // The root item always uses the fixed recent-root media ID, with metadata flag
                    // p set true and q set false.
                    val rootItem =
                        n6.u_2(
                            "androidx.media3.session.recent.root",
                            n6.u_2.d_2(clippingBuilder),
                            null,
                            n6.u_2.f_2(liveBuilder),
                            metadata,
                            requestMetadata
                        )
                    t8.p_2.c(rootItem)
                    result = nf.k_2.K0(t8.p_2<n6.u_2>(0, SystemClock.elapsedRealtime(), params, rootItem, 2))
                } else {
                    result = nf.k_2.K0(t8.p_2.b(-6))
                }
                return result
            }
        }
        sessionImpl.s(controller)
        throw NullPointerException()
    }

    override fun invoke(listener: Any) {
        val metadata = source as n6.y_2
        (listener as n6.f0_2.c_2).x0(metadata)
    }

    /**
     * Delegates to the wrapped ValuePredicate. Both arguments must be Strings or the casts throw.
     */
    override fun test(first: Any, second: Any): Boolean {
        val predicate = source as ValuePredicate
        return predicate.invoke(first as String, second as String)
    }
}
