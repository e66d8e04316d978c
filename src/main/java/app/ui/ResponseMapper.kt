/*
 * Maps one argument according to kind. Kind 0 works on a semantics receiver and returns Unit, kind
 * 1 wraps an AccountResponse, and any other kind passes a key and a payload taken from a list to
 * f3.o_2.b_2.
 */
package app.ui

import com.jalromex.sleepstories.data.account.AccountRepository
import com.jalromex.sleepstories.data.model.network.AccountResponse
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class ResponseMapper(public val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val state = p1 as SemanticsPropertyReceiver
            state.c(c3.c0_2.x, Unit)
            Unit
        }
        1 -> AccountRepository.wrapAccount(p1 as AccountResponse)
        else -> {
            val pair = p1 as List<*>
            // A null first element throws a NullPointerException, and a list with fewer than two
            // elements throws IndexOutOfBoundsException.
            val key = (pair[0] as String?)!!
            val encodedPayload = pair[1]

            // The payload is decoded only when it is neither null nor the Boolean false; otherwise
            // null is passed on.
            val decodedPayload = if (encodedPayload != false && encodedPayload != null) {
                val result = (f3.y1_2.i.b as Function1<Any?, Any?>).invoke(encodedPayload) as f3.r2_2?
                result
            } else {
                null
            }

            f3.o_2.b_2(key, decodedPayload)
        }
    }
}
