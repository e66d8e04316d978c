/*
 * Hosts the intro screen. onCreate installs a splash screen suited to the platform version, checks
 * that the platform is viable, initializes Singular, and sets Compose content whose intro effect
 * starts the background video asset on the injected AppLogger. Koin-injected holders get this
 * activity in onResume and are asked to drop it in onDestroy, so between those calls they can
 * reach the live screen. The AppLogger is paused in onPause and resumed in onResume.
 */
package com.jalromex.sleepstories.ui.intro

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import ui.base.PortraitActivity
import com.iterable.iterableapi.c_2
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource
import com.jalromex.sleepstories.ui.account.LoginNavigator
import com.jalromex.sleepstories.ui.profiles.ActivityHolder as ProfilesActivityHolder
import com.singular.sdk.Singular
import com.singular.sdk.SingularConfig
import app.home.ActiveActivityTracker
import logging.AppLogger
import navigation.OnboardingFlowNavigator
import org.koin.android.ext.android.inject
import splash.LegacySplashScreenDelegate
import splash.SplashScreenDelegate
import app.subscribe.ActivityReference
import app.ui.intro.IntroScreen

internal class IntroActivity : PortraitActivity() {

    val backgroundVideoUri: String = "asset:///potion_ocean.mp4"
    private val accountViewModel by inject<LoginNavigator>()
    private val introViewModel by inject<ActivityHolder>()
    private val sessionHandler by inject<OnboardingFlowNavigator>()
    private val screenLifecycleHandler by inject<ActiveActivityTracker>()
    private val profilesViewModel by inject<ProfilesActivityHolder>()
    private val navigationHandler by inject<ActivityReference>()
    /** The music player (Koin lazy) and what it plays, as the compiled intro content reads them. */
    @JvmField val appLogger: Lazy<AppLogger> = inject<AppLogger>()
    /**
     * Kotlin runs property initializers in the order they are declared, and backgroundVideoUri
     * comes earlier, so this gets the asset URI rather than null.
     */
    @JvmField val loggingTarget: String = backgroundVideoUri
    /**
     * Delegates to the appLogger Lazy, so both share one resolved instance, created on first use.
     */
    private val musicPlayer by appLogger

    @Suppress("TooLongMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Uses SplashScreenDelegate on API 31 (S) and up and the legacy one below; it must be
        // installed before super.onCreate.
        val splashScreenDelegate =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                SplashScreenDelegate(this)
            } else {
                LegacySplashScreenDelegate(this)
            }
        splashScreenDelegate.install()
        super.onCreate(savedInstanceState)
        // Injected lazily and only resolved when checkIfPlatformViable runs.
        val configDataSource: PlatformConfigDataSource by inject()
        configDataSource.checkIfPlatformViable(this)
        // Enables a setting on the Iterable SDK's shared instance
        c_2.p.e().F = true
        // Create the singular config with the SDK key/secret
        val config = SingularConfig(
                getString(R.string.singular_sdk_key),
                getString(R.string.singular_sdk_secret)
        )
        // Called before Singular.init, so the under-13 setting is in place before the SDK starts.
        Singular.trackingUnder13()
        // The Singular SDK is initialized
        Singular.init(this, config)
        // Read once and removed, so a recreation of this activity with the same intent plays the
        // intro again.
        val navBackToIntro = intent.getBooleanExtra("nav_back_intro", false)
        intent.removeExtra("nav_back_intro")
        setContent {
            // IntroScreen decides when onPlayIntroEffect fires; each time, the URI is attached
            // before start.
            IntroScreen(
                tabletLayout = navBackToIntro,
                onPlayIntroEffect = {
                    musicPlayer.attach(backgroundVideoUri)
                    musicPlayer.start()
                },
            )
        }
    }

    companion object IntentFactory {
        /**
         * CLEAR_TOP closes activities above an existing IntroActivity in the task.
         * nav_back_intro=true reaches onCreate as tabletLayout.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, IntroActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("nav_back_intro", true)
                .putExtra("logo_param", false)
        }
    }

    /**
     * Each clear call is given this instance, so a holder that already points to a newer instance
     * can keep it. ActivityHolder's clearIfCurrent compares by identity for that reason.
     */
    override fun onDestroy() {
        screenLifecycleHandler.onActivityDestroyed(this)
        accountViewModel.unbindActivity(this)
        sessionHandler.onActivityDestroyed(this)
        profilesViewModel.clearIfSame(this)
        navigationHandler.clearIfMatches(this)
        introViewModel.clearIfCurrent(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        musicPlayer.pauseLogging()
    }

    /**
     * Reassigned on every resume, so the most recently resumed instance is the one the holders
     * see.
     */
    override fun onResume() {
        super.onResume()
        // The flow holders reach the screen through these references (cleared in onDestroy).
        screenLifecycleHandler.activity = this
        accountViewModel.activity = this
        navigationHandler.activity = this
        profilesViewModel.activity = this
        sessionHandler.activity = this
        introViewModel.activity = this
        // Pairs with pauseLogging in onPause, so the logger follows the foreground state.
        musicPlayer.resumeLogging()
    }
}
