/*
 * Shows the onboarding flow as Compose content and keeps five injected holders pointed at this
 * activity. Each holder is a lazy Koin injection, so it is resolved on its first .value access.
 * onResume assigns this activity to all five, and onDestroy hands this instance to each of them
 * again so it can be released. Between those two calls, the holders can reach the resumed
 * activity.
 */
package com.jalromex.sleepstories.ui.onboarding

import androidx.compose.runtime.currentComposer
import android.os.Bundle
import androidx.activity.compose.setContent
import app.home.ActiveActivityTracker
import app.subscribe.ActivityReference
import com.iterable.iterableapi.c_2
import com.jalromex.sleepstories.ui.account.LoginNavigator
import com.jalromex.sleepstories.ui.intro.ActivityHolder
import navigation.OnboardingContent
import navigation.OnboardingFlowNavigator
import org.koin.android.ext.android.inject
import ui.base.PortraitActivity

class OnboardingActivity : PortraitActivity() {
    /**
     * Public, unlike the other four holders.
     */
    val flowNavigator: Lazy<OnboardingFlowNavigator> = inject()
    private val introPresenter: Lazy<ActivityHolder> = inject()
    private val tutorialPresenter: Lazy<ActiveActivityTracker> = inject()
    private val accountPresenter: Lazy<LoginNavigator> = inject()
    private val consentPresenter: Lazy<ActivityReference> = inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets a flag on the shared Iterable SDK instance
        c_2.p.e().F = true

        setContent { OnboardingContent(this).invoke(currentComposer, 0) }
    }

    override fun onDestroy() {
        super.onDestroy()
        flowNavigator.value.onActivityDestroyed(this)
        introPresenter.value.clearIfCurrent(this)
        tutorialPresenter.value.onActivityDestroyed(this)
        accountPresenter.value.unbindActivity(this)
        consentPresenter.value.clearIfMatches(this)
    }

    override fun onResume() {
        super.onResume()
        // The holders are set on every resume, not only in onCreate. After another activity
        // instance has taken them over, returning here points them back at this one.
        flowNavigator.value.activity = this
        introPresenter.value.activity = this
        tutorialPresenter.value.activity = this
        accountPresenter.value.activity = this
        consentPresenter.value.activity = this
    }
}
