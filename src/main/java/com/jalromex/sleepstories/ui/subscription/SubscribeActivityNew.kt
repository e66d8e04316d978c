/*
 * Hosts the Compose subscription paywall and turns its callbacks into navigation. onCreate reads
 * two serializable extras from the launching intent and passes them to SubscribeScreen. Each
 * screen event maps to a private method that starts another activity. Skipping and reaching the
 * home page both go to HomeActivity with a result code and close this screen.
 */
package com.jalromex.sleepstories.ui.subscription

import android.os.Bundle
import androidx.activity.compose.setContent
import base.BaseActivity
import com.iterable.iterableapi.h_2
import com.jalromex.sleepstories.data.SubscriptionLayoutType
import com.jalromex.sleepstories.ui.onboarding.ManageProfilesStep
import com.jalromex.sleepstories.ui.profiles.manage.ManageProfilesActivity
import com.jalromex.sleepstories.ui.webview.WebViewActivity
import home.HomeActivity
import paywall.SubscribeScreen
import screens.SubscriptionScreenType

class SubscribeActivityNew : BaseActivity() {

    /**
     * Falls back to Sleepy when extras are absent, the key is missing, or the stored value is not
     * a SubscriptionLayoutType.
     */
    private fun readLayoutType(): SubscriptionLayoutType {
        return (intent.extras?.getSerializable("layout_type") as? SubscriptionLayoutType)
            ?: SubscriptionLayoutType.Sleepy
    }

    /**
     * True only when screen_type equals ONBOARDING; a missing or wrong-typed extra gives false.
     */
    private fun readOnboarding(): Boolean {
        return (intent.extras?.getSerializable("screen_type") as? SubscriptionScreenType) == SubscriptionScreenType.ONBOARDING
    }

    companion object {

    }

    /**
     * Sets the result before finish so that a caller that started this activity for a result
     * receives 30001.
     */
    private fun navigateHome() {
        setResult(30001)
        startActivity(HomeActivity.newIntent(this))
        finish()
    }

    /**
     * Unlike the home and profile routes, this does not call finish, so pressing back returns to
     * the paywall.
     */
    private fun launchPrivacyPolicy() {
        startActivity(
            WebViewActivity.createIntent(
                this,
                "https://www.app-site.example/privacy-policy/?lp",
            ),
        )
    }

    /**
     * Finishes after launching, so pressing back from profile management does not return to the
     * paywall.
     */
    private fun launchManageProfiles() {
        startActivity(
            ManageProfilesActivity.newIntent(this, ManageProfilesStep.SELECT_PROFILES),
        )
        finish()
    }

    private fun launchTerms() {
        startActivity(
            WebViewActivity.createIntent(
                this,
                "https://www.app-site.example/terms-conditions/?lp",
            ),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        h_2.u().s().B(true)
        setContent {
            val onboarding = readOnboarding()
            val layoutType = readLayoutType()
            SubscribeScreen(
                onboarding = onboarding,
                newSubsScreenKey = layoutType,
                onFinish = ::finish,
                onManageProfilesSelected = ::launchManageProfiles,
                onSkip = ::navigateHome,
                onTerms = ::launchTerms,
                onPrivacyPolicy = ::launchPrivacyPolicy,
                onLaunchedHomePage = ::navigateHome,
            )
        }
    }
}
