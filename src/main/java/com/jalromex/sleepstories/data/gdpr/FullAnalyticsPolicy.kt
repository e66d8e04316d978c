/*
 * Turns on Firebase Analytics and Firebase Performance collection, then hands the signed-in
 * profile's Iterable email id to the upload manager and, on a first app start, logs a first-open
 * event. applyPolicy is the only entry point, and it runs the two private helpers in that order
 * after both collection flags are enabled. The context, tag and appInfoRepository it uses come
 * from AnalyticsPolicy.
 */
package com.jalromex.sleepstories.data.gdpr

import android.content.Context
import app.analytics.AnalyticsLoadStatus
import app.analytics2.AnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.google.firebase.perf.FirebasePerformance
import timber.log.Timber

class FullAnalyticsPolicy(
    context: Context,
    analyticsLoadStatus: AnalyticsLoadStatus,
    appInfoRepository: AppInfoRepository,
    var analyticIdUploadManager: AnalyticIdUploadManager,
    var behaviourAnalytics: AnalyticsTracker,
    var accountManager: AccountManager
) :
    AnalyticsPolicy(context, analyticsLoadStatus, appInfoRepository) {

    /**
     * Logs only when the repository reports a first start, then asks the repository to clear that
     * flag so later applies skip the event.
     */
    private fun logFirstAppOpen(isFirstAppStart: Boolean) {
        if (isFirstAppStart) {
            behaviourAnalytics.logFirstAppOpen()
            appInfoRepository.clearShouldLogFirstAppOpen()
        }
    }

    private fun updateIterableEmail() {
        // Does nothing when the account has no profile; otherwise it forwards the profile's
        // iterableEmailId unchanged.
        accountManager.account.profile?.let {
            analyticIdUploadManager.updateIterableEmail(it.iterableEmailId)
        }
    }

    override fun applyPolicy() {
        Timber.Forest.let {
            it.tag(tag)
            it.d("Applying Full Analytics Policy")
        }
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true)
        FirebasePerformance.getInstance().setPerformanceCollectionEnabled(true)
        updateIterableEmail()
        logFirstAppOpen(appInfoRepository.shouldLogFirstAppStart())
        Timber.Forest.let {
            it.tag(tag)
            it.d("Full Analytics Policy Applied!")
        }
    }
}
