/*
 * Maps an AnalyticsConfiguration to the matching AnalyticsPolicy subclass and passes each one only
 * the dependencies its constructor takes. PolicyRegulationManager builds a new policy through this
 * factory on every switch and calls applyPolicy on the result right away, so no policy object is
 * kept or reused.
 */
package com.jalromex.sleepstories.data.gdpr

import android.content.Context
import app.analytics.AnalyticsLoadStatus
import app.analytics2.AnalyticsTracker
import com.jalromex.sleepstories.data.IterableUriManager
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource

object PolicyFactory {

    fun getPrivacyPolicy(
        configuration: PolicyRegulationManager.AnalyticsConfiguration,
        context: Context,
        analyticsLoadStatus: AnalyticsLoadStatus,
        appInfoRepository: AppInfoRepository,
        behaviourAnalytics: AnalyticsTracker,
        analyticIdUploadManager: AnalyticIdUploadManager,
        accountManager: AccountManager,
        platformConfig: PlatformConfigDataSource,
        iterableUriManager: IterableUriManager?
    ): AnalyticsPolicy {
        // The when covers every enum value with no else branch, so adding a configuration will not
        // compile until a branch is added here.
        return when (configuration) {
            // BASE is the only branch that takes platformConfig and the nullable
            // iterableUriManager, which is still null if the manager's property has not been set
            // yet.
            PolicyRegulationManager.AnalyticsConfiguration.BASE -> BaseAnalyticsPolicy(
                context = context,
                analyticsLoadStatus = analyticsLoadStatus,
                appInfoRepository = appInfoRepository,
                platformConfig = platformConfig,
                iterableUriManager = iterableUriManager
            )
            PolicyRegulationManager.AnalyticsConfiguration.FULL -> FullAnalyticsPolicy(
                context = context,
                analyticsLoadStatus = analyticsLoadStatus,
                appInfoRepository = appInfoRepository,
                analyticIdUploadManager = analyticIdUploadManager,
                behaviourAnalytics = behaviourAnalytics,
                accountManager = accountManager
            )
            // CONSTRAINED gets the behaviour tracker but neither the account manager nor the id
            // upload manager.
            PolicyRegulationManager.AnalyticsConfiguration.CONSTRAINED -> ConstrainedAnalyticsPolicy(
                context = context,
                analyticsLoadStatus = analyticsLoadStatus,
                appInfoRepository = appInfoRepository,
                behaviourAnalytics = behaviourAnalytics
            )
        }
    }
}
