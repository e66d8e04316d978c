package com.jalromex.sleepstories.ui.subscription

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.onboarding.MultiStateLambda
import app.subscription.ui.SubscriptionFlow

/**
 * The subscribe screen of SubscribeActivity: points the four activity holders at this activity
 * (once per activity instance, before the flow reads them), then shows the subscription flow
 * outside onboarding. SubscribeActivity.onDestroy releases the holders again.
 */
@Composable
fun SubscribeScreen(activity: SubscribeActivity) {
    remember(activity) { MultiStateLambda(1, activity).invoke() }
    SubscriptionFlow(onboarding = false)
}
