/*
 * Switches analytics off: it disables Firebase Analytics and Performance collection, then logs a
 * first app open through the tracker if the repository reports one.
 */
package com.jalromex.sleepstories.data.gdpr

import app.analytics.AnalyticsLoadStatus
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.FirebasePerformance
import com.jalromex.sleepstories.data.general.AppInfoRepository
import app.analytics2.AnalyticsTracker
import timber.log.Timber

class ConstrainedAnalyticsPolicy(
    context: Context,
    analyticsLoadStatus: AnalyticsLoadStatus,
    appInfoRepository: AppInfoRepository,
    var behaviourAnalytics: AnalyticsTracker
) : AnalyticsPolicy(context, analyticsLoadStatus, appInfoRepository) {

    override fun applyPolicy() {
        Timber.tag(tag)
        Timber.d("Applying Constrained Analytics Policy")

        //Disabling analytics
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.setAnalyticsCollectionEnabled(false)

        // BaseAnalyticsPolicy enables Analytics collection again but never calls this Performance
        // setter.
        FirebasePerformance.getInstance().setPerformanceCollectionEnabled(false)

        logFirstAppOpen(appInfoRepository.shouldLogFirstAppStart())
        Timber.tag(tag)
        Timber.d("Constrained Analytics Policy Applied!")
    }

    /**
     * Clearing the flag right after logging means later runs skip this, so the event is logged
     * once per set flag.
     */
    private fun logFirstAppOpen(isFirstAppStart: Boolean) {
        if (isFirstAppStart) {
            behaviourAnalytics.logFirstAppOpen()
            appInfoRepository.clearShouldLogFirstAppOpen()
        }
    }
}
