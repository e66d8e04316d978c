/*
 * Hosts the account flow in a portrait activity whose UI is a Compose tree. Callers build its
 * launch intent through the companion, which stores the starting screen, the onboarding and intro
 * flags, and optional analytics parameters, email, confirmation code and username as extras.
 * onCreate sets F on c_2.p.e() to true before setting the content. onDestroy detaches this
 * instance from five injected helpers before the superclass teardown.
 */
package com.jalromex.sleepstories.ui.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ui.base.PortraitActivity
import com.iterable.iterableapi.c_2
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.data.feature.FeatureFlagRepository
import com.jalromex.sleepstories.ui.intro.ActivityHolder
import com.jalromex.sleepstories.ui.profiles.ActivityHolder as ProfileNavHelper
import app.home.ActiveActivityTracker as ActivityStateHandler
import nav.AuthContent
import app.account.nav.AuthScreen
import navigation.OnboardingFlowNavigator
import org.koin.android.ext.android.inject
import predictiveback.ComposeHost

class AuthActivity : PortraitActivity() {

    private val featureFlagRepository : FeatureFlagRepository by inject()
    /**
     * Koin resolves these lazily on first access, and in this class only onDestroy reads them.
     */
    private val introHolder : ActivityHolder by inject()
    private val onboardingHelper : OnboardingFlowNavigator by inject()
    private val profilesHelper : ProfileNavHelper by inject()
    private val accountNavigator : LoginNavigator by inject()
    private val stateHandler : ActivityStateHandler by inject()

    companion object IntentFactory {
        fun buildIntent(
            context: Context,
            initialScreen: AuthScreen,
            isOnboarding: Boolean,
            comingFromIntro: Boolean,
            params: AccountAnalyticsParams? = null,
            email: String? = null,
            confirmationCode: String? = null,
            usernameParam: String? = null,
        ): Intent {
            // Each optional argument is put even when it is null, so a reader finds the key
            // present with a null value rather than absent.
            return Intent(context, AuthActivity::class.java).apply {
                putExtra("initialScreen", initialScreen)
                putExtra("key_analytic_params", params)
                putExtra("key_is_onboarding", isOnboarding)
                putExtra("email", email)
                putExtra("coming_from_intro_param", comingFromIntro)
                putExtra("username_param", usernameParam)
                putExtra("confirmation_Code", confirmationCode)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        c_2.p.e().F = true
        ComposeHost.setContent(this) {
            AuthContent(activity = this)
        }
    }

    override fun onDestroy() {
        // LoginNavigator drops its activity and router only when they belong to this instance, so
        // a newer AuthActivity that is already bound keeps its references.
        accountNavigator.unbindActivity(this)
        onboardingHelper.onActivityDestroyed(this)
        profilesHelper.clearIfSame(this)
        stateHandler.onActivityDestroyed(this)
        introHolder.clearIfCurrent(this)
        super.onDestroy()
    }
}
