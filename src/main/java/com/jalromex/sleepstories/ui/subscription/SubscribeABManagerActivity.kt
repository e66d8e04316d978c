/*
 * Shows a loading screen while the view model decides which subscription screen applies, then
 * forwards there and closes itself. onCreate pauses Iterable's automatic in-app display, starts
 * subscriptionInit once, and on each composition checks the view model in a fixed order: old
 * layout, new layout, then error. A matching branch either starts the chosen subscription activity
 * with this activity's extras copied over, or shows a general error and finishes. Until a branch
 * matches, only the gradient backdrop and spinner are visible.
 */
package com.jalromex.sleepstories.ui.subscription

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import bg.screenBackground
import cg.AppTheme
import com.iterable.iterableapi.IterableApi
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.SubscriptionLayoutType
import di.SubscribeABManagerViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import xf.BaseActivity
import yf.ErrorNotifier
import ag.LoadingIndicator

class SubscribeABManagerActivity : BaseActivity() {

    private val subscribeViewModel: SubscribeABManagerViewModel by viewModel()

    /**
     * Copies the incoming intent's extras onto the target so it gets the same launch parameters.
     * Calling overridePendingTransition(0, 0) after finish suppresses the exit animation.
     */
    private fun launchAndFinish(intent: Intent) {
        intent.putExtras(getIntent())
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
        finish()
        overridePendingTransition(0, 0)
    }

    private fun startSubscribeActivity() {
        launchAndFinish(Intent(this, SubscribeActivity::class.java))
    }

    /**
     * The chosen layout type travels to SubscribeActivityNew under the "layout_type" key.
     */
    private fun startSubscribeActivityNew(subscriptionOption: SubscriptionLayoutType) {
        val intent = Intent(this, SubscribeActivityNew::class.java)
        intent.putExtra("layout_type", subscriptionOption)
        launchAndFinish(intent)
    }

    /**
     * No other screen is started here, so finishing returns the user to whatever was below this
     * activity.
     */
    private fun showGeneralErrorAndFinish() {
        ErrorNotifier.show(this@SubscribeABManagerActivity, getString(R.string.general_error), -1)
        finish()
    }

    /**
     * Returns the same Koin-provided instance held by the delegate.
     */
    fun getViewModel(): SubscribeABManagerViewModel {
        return subscribeViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IterableApi.getInstance().inAppManager.setAutoDisplayPaused(true)
        setContent {
            AppTheme {
                // Keying on Unit runs init once when this enters composition, not on every
                // recomposition.
                LaunchedEffect(Unit) {
                    subscribeViewModel.subscriptionInit()
                }
                // Because the checks are ordered, the old layout wins if both layout checks
                // succeed, and errors are considered only when neither layout is decided.
                if (subscribeViewModel.isSubscriptionOld()) {
                    // LaunchedEffect(Unit) makes the navigation fire once, even if recomposition
                    // re-enters this branch.
                    LaunchedEffect(Unit) { startSubscribeActivity() }
                } else if (subscribeViewModel.isSubscriptionNew() != null) {
                    // The second element of the result carries the layout type. If it is null,
                    // nothing is launched and the spinner stays.
                    subscribeViewModel.isSubscriptionNew()?.second?.let { subscriptionOption ->
                        LaunchedEffect(Unit) { startSubscribeActivityNew(subscriptionOption) }
                    }
                } else if (subscribeViewModel.hasError()) {
                    LaunchedEffect(Unit) {
                        showGeneralErrorAndFinish()
                    }
                }
                // The backdrop is composed in every state, so it shows until the activity
                // finishes.
                Box(
                    modifier = Modifier.fillMaxSize().screenBackground()
                ) {
                    // The top band fades from opaque at the top edge to fully transparent over
                    // 128dp.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.TopCenter)
                            .height(128.dp)
                            .background(
                                Brush.verticalGradient(
                                    listOf(
                                        Color(0xFF3B338A),
                                        Color(0x003B338A)
                                    )
                                )
                            )
                    )
                    // The bottom band runs the other way, from transparent to opaque at the bottom
                    // edge.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .height(128.dp)
                            .background(
                                Brush.verticalGradient(
                                    listOf(
                                        Color(0x0005073C),
                                        Color(0xFF05073C)
                                    )
                                )
                            )
                    )
                    LoadingIndicator(
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
        }
    }
}
