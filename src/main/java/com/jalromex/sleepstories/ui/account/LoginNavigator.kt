/*
 * Holds the current auth activity and its navigation controller, both assigned from outside, and
 * uses them to open login. When no activity is held, or the held one is an AuthActivity, login
 * becomes a route in the existing NavController. Otherwise a new AuthActivity is started with
 * intro-origin analytics. unbindActivity clears both references together.
 */
package com.jalromex.sleepstories.ui.account

import android.app.Activity
import android.content.Intent
import ui.base.PortraitActivity
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.data.content.ContentNavigationHandler
import com.jalromex.sleepstories.ui.account.AuthActivity.IntentFactory
import app.account.nav.AuthScreen
import androidx.navigation.NavController

class LoginNavigator {
    var router: NavController? = null
    var activity: Activity? = null

    /** The auth NavHost's controller, as the login actions name it. */
    val navController: NavController? get() = router

    fun navigateToLogin(email: String?, isOnboarding: Boolean, comingFromIntro: Boolean, clearTask: Boolean) {
        val activity = this.activity
        if (activity == null || activity is AuthActivity) {
            // With a null email the route is LOGIN?email=null, because the string template writes
            // null as that text. A null router makes this call do nothing.
            router?.navigate("LOGIN?email=$email") { ContentNavigationHandler(1)(this) }
        } else {
            val analyticsParams =
                AccountAnalyticsParams(Action.LOGIN, origin = Origin.IntroScreen)
            val intent = IntentFactory.buildIntent(
                activity,
                AuthScreen.LOGIN,
                isOnboarding,
                comingFromIntro,
                analyticsParams,
                email
            )
            // Without clearTask the new activity joins the current task; with it, that task is
            // cleared first.
            if (clearTask) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

            this.activity?.startActivity(intent)
        }
    }

    /**
     * Matches by instance, so only the bound activity is released together with the router.
     */
    fun unbindActivity(auth: PortraitActivity) {
        if (this.activity === auth) {
            this.activity = null
            router = null
        }
    }
}
