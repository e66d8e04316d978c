/*
 * Hosts the interactive landing screen. On creation it switches the window to an immersive
 * full-screen layout and registers a LandingIntentConsumer to receive later intents. On every
 * resume it sends a stop_playback action to MediaPlaybackService and then sets the Compose content
 * from LandingContent. showSubscribeScreen opens SubscribeActivity for a locked item.
 */
package com.zaltevio.interactives.landing

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.media.service.MediaPlaybackService
import com.jalromex.sleepstories.ui.subscription.SubscribeActivity
import app.interactive.InteractiveNavigator
import app.interactive.LandingContent
import app.interactive.LandingIntentConsumer
import org.koin.android.ext.android.inject
import com.jalromex.sleepstories.ui.subscribe.ScreenType

class InteractiveLandingActivity : ComponentActivity() {
    /**
     * Koin resolves this on first access through the inject() delegate.
     */
    val navigator: InteractiveNavigator by inject()

    fun showSubscribeScreen() {
        startActivity(
            Intent(this, SubscribeActivity::class.java).apply {
                // Passes the locked-item tap to SubscribeActivity as its analytics action.
                putExtra("program_name_ref", AccountAnalyticsParams(Action.LOCKED_ACTIVITY_TAPPED))
                putExtra(EXTRA_SCREEN_TYPE, ScreenType.STANDARD)
                // If SubscribeActivity is already in the task, the activities above it are
                // finished rather than a second copy being stacked on top.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These flags lay content out under the status and navigation bars and hide both;
        // IMMERSIVE_STICKY lets a swipe reveal the bars only briefly.
        window.decorView.systemUiVisibility =
            (
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            )

        com.iterable.iterableapi.c_2.p.e().F = true
        addOnNewIntentListener(LandingIntentConsumer(this))
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so playback is asked to stop each time
        // the landing returns to the foreground.
        startService(
            Intent(this@InteractiveLandingActivity, MediaPlaybackService::class.java).apply { action = "stop_playback" },
        )
        // Also called on each resume, so the composition is replaced and the landing UI is rebuilt
        // from LandingContent every time.
        setContent {
            LandingContent(this@InteractiveLandingActivity).invoke(currentComposer, 0)
        }
    }

    companion object {
        /**
         * Key under which showSubscribeScreen puts the ScreenType extra.
         */
        const val EXTRA_SCREEN_TYPE = "screen_type"
    }
}
