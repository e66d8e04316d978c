/*
 * Casts its input to n0_2, turns it into a string with o0_2.b.a, logs the a.name field at debug
 * level under the FirebaseSessions tag, and returns the string's bytes in charset bs.b_2.b.
 */
package app.sessions

import android.util.Log
import com.google.firebase.datatransport.TransportRegistrar
import layout.h3_2
import layout.k3_2
import f1.w_2
import lg.z_2
import app.appinfo.n0_2
import app.appinfo.o0_2
import q6.q_2
import u1.j_2
import androidx.media3.exoplayer.analytics.AnalyticsListener

class SessionEventSerializer : lg.e_2, sb.e_2, q_2.a_2<Any?> {

    companion object {
        @JvmStatic
        fun renderWithSize(modifier: j_2.a_2, size: Float, composer: w_2, endFlag: Boolean) {
            k3_2.b(composer, h3_2.e(modifier, size))
            composer.U(endFlag)
        }
    }

    /**
     * A null input or one that is not an n0_2 throws from this cast.
     */
    override fun apply(input: Any?): Any? {
        val sessionEvent = (input as n0_2)
        val jsonString = o0_2.b.a(sessionEvent)
        Log.d("FirebaseSessions", "Session Event Type: ${sessionEvent.a.name}")
        return jsonString.toByteArray(bs.b_2.b)
    }

    override fun b(container: z_2?): Any? = TransportRegistrar.a(container)

    override fun invoke(listener: Any) {
        listener as AnalyticsListener
    }
}
