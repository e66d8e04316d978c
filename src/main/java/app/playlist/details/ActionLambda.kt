/*
 * Chooses one of three callbacks by kind, and each branch casts target to the type it needs.
 * Branch 0 shows a purchase error on a PlaylistDetailsFragment, branch 1 refreshes a ContentView,
 * and any other kind opens sign-up through MainActivityRouter. Every branch returns Unit.
 */
package app.playlist.details

import android.content.Context
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.ui.account.AuthActivity
import com.jalromex.sleepstories.ui.home.ContentView
import com.jalromex.sleepstories.ui.library.playlist.PlaylistDetailsFragment
import app.account.nav.AuthScreen
import app.navigation3.MainActivityRouter

/**
 * kind selects the branch in invoke, and target must match that branch's cast or invoke throws
 * ClassCastException: 0 needs a PlaylistDetailsFragment, 1 a List, and any other value a
 * MainActivityRouter.
 */
class ActionLambda(
    val kind: Int,
    val target: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val fragment = target as PlaylistDetailsFragment
            fragment.showError(fragment.v(R.string.in_app_purchase_error))
            Unit
        }
        1 -> {
            val list = target as List<*>
            // Only this branch reads p1, which must be a ContentView; the list and view go to
            // ContentView.update with a null third argument.
            val view = p1 as ContentView
            ContentView.update(view, list, null, 638)
            Unit
        }
        else -> {
            val router = target as MainActivityRouter
            // The router's activity is the Context both for building the sign-up intent and for
            // starting it.
            val context: Context = router.activity
            context.startActivity(
                AuthActivity.createIntent(
                    context, AuthScreen.SIGNUP, false, false,
                    AccountAnalyticsParams(Action.APP_LAUNCH, origin = Origin.AppLaunch)
                )
            )
            Unit
        }
    }
}
