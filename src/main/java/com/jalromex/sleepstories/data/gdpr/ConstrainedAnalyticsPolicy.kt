package com.jalromex.sleepstories.data.gdpr

import app.analytics.AnalyticsLoadStatus
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.FirebasePerformance
import com.jalromex.sleepstories.data.general.AppInfoRepository
import app.analytics2.AnalyticsTracker

class ConstrainedAnalyticsPolicy(
    context: Context,
    analyticsLoadStatus: AnalyticsLoadStatus,
    appInfoRepository: AppInfoRepository,
    var behaviourAnalytics: AnalyticsTracker
) : AnalyticsPolicy(context, analyticsLoadStatus, appInfoRepository) {

    override fun applyPolicy() {
        eu.a_2.o(tag)
        eu.a_2.a("Applying Constrained Analytics Policy")

        //Disabling analytics
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.setAnalyticsCollectionEnabled(false)

        FirebasePerformance.getInstance().setPerformanceCollectionEnabled(false)

        // The first-open event is still logged under the constrained policy. The flag is cleared
        // only after logging, so the event is sent once and is retried next start if logging
        // throws.
        logFirstAppOpen(appInfoRepository.shouldLogFirstAppStart())
        eu.a_2.o(tag)
        eu.a_2.a("Constrained Analytics Policy Applied!")
    }

    private fun logFirstAppOpen(isFirstAppStart: Boolean) {
        if (isFirstAppStart) {
            behaviourAnalytics.logFirstAppOpen()
            appInfoRepository.clearShouldLogFirstAppOpen()
        }
    }
}
