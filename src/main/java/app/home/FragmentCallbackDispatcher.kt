/*
 * Runs one of three callbacks chosen by kind. Kind 0 reloads the home data of a HomeFragment when
 * a Unit event arrives. Kind 1 is a predicate that returns whether a d2_2's b equals the captured
 * x1_2. Any other kind shows a toast with the cancelled-subscription message on a
 * ManageSubscriptionFragment.
 */
package app.home

import app.ui.common.ToastFactory2
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.home.HomeFragment
import com.jalromex.sleepstories.ui.settings.managesubscription.ManageSubscriptionFragment
import f1.d2_2
import f1.x1_2

class FragmentCallbackDispatcher(val kind: Int, val captured: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val target = captured
        when (kind) {
            0 -> {
                target as HomeFragment
                (p1 as Unit)
                target.homeViewModel.loadHomeData(false)
                return kotlin.Unit
            }
            1 -> {
                target as x1_2
                p1 as d2_2
                // == compares with equals, not with identity.
                return p1.b == target
            }
            else -> {
                target as ManageSubscriptionFragment
                ToastFactory2.showText(target.context, target.getString(R.string.google_cancelled_subscription_message), 0)
                return kotlin.Unit
            }
        }
    }
}
