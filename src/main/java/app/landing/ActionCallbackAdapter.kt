/*
 * Routes one-argument callbacks by kind, and each kind casts target to a different type. Kind 0
 * reloads the HomeViewModel landing page, kind 1 configures an o1_2 scope from an animated value,
 * and kind 2 sets a playlist title. Any other kind opens the subscribe screen. A kind paired with
 * the wrong target fails with ClassCastException at the cast.
 */
package app.landing

import android.content.Intent
import app.databinding.PlaylistDetailsBindingBase
import app.interactive.HomeViewModel
import app.navigation3.MainActivityRouter
import app.subscription.ScreenType
import b2.k2_2
import b2.o1_2
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.ui.library.playlist.PlaylistDetailsFragment
import com.jalromex.sleepstories.ui.subscription.SubscribeActivity
import f1.c5_2

class ActionCallbackAdapter(val kind: Int, val target: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val viewModel = target as HomeViewModel
                viewModel.loadLandingPage()
            }
            1 -> {
                val alpha = target as c5_2
                val scope = p1 as o1_2
                scope.j1(k2_2.b)
                // alpha.value may be any Number; it is widened to Float here.
                scope.d((alpha.value as Number).toFloat())
                // The value scales with the scope's density; for example, density 2.0 gives 24.0f.
                scope.w(scope.density * 12.0f)
            }
            2 -> {
                val fragment = target as PlaylistDetailsFragment
                (fragment.binding as PlaylistDetailsBindingBase).title.setText(p1 as Int)
            }
            else -> {
                val router = target as MainActivityRouter
                // This branch runs for every kind other than 0, 1 and 2, and p1 is ignored.
                val intent = Intent(router.activity, SubscribeActivity::class.java)
                val params = AccountAnalyticsParams(Action.SUBSCRIBE_TAPPED, origin = Origin.EndOfDemoPopup)
                intent.putExtra("program_name_ref", params)
                intent.putExtra("screen_type", ScreenType.STANDARD)
                intent.putExtra("show_parental_gate", false)
                intent.addFlags(67108864)
                router.subscribeLauncher.a(intent, null)
            }
        }
    }
}
