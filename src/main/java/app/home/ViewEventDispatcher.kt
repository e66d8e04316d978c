package app.home

import app.managesubscription.ManageSubscriptionViewModel
import com.jalromex.sleepstories.ui.home.HomeFragment
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.main.MainActivity
import androidx.compose.runtime.DisposableEffectScope

/**
 * kind picks the branch and fixes the types of captured and p1; a mismatched pair throws
 * ClassCastException. The two Compose-internal lambdas the shrinker merged in are taken out.
 */
class ViewEventDispatcher(val kind: Int, val captured: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val target = captured
        when (kind) {
            0 -> {
                target as HomeFragment
                p1 as SelectedContentOriginHolder
                (target.requireActivity() as MainActivity).onStorySelected(p1)
                return kotlin.Unit
            }
            1 -> {
                target as ManageSubscriptionViewModel
                p1 as Throwable
                // The flag is cleared first, so a failed refund never leaves it set.
                target.refundInProgress.value = false
                // A null message becomes an empty string, which is still emitted.
                target.messageEvents.value = p1.message ?: ""
                return kotlin.Unit
            }
            else -> {
                return kotlin.Unit
            }
        }
    }
}
