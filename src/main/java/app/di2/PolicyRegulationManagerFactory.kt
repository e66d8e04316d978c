/*
 * Builds a PolicyRegulationManager after first resolving nine dependencies from the Koin scope
 * into typed locals. Most are passed straight through, but three arguments are derived instead.
 * The data-protection flag is read from the locale repository, and both analytics arguments are
 * properties of the resolved ServiceLocator rather than scope entries.
 */
package app.di2

import android.content.Context
import app.analytics.AnalyticsLoadStatus
import app.analytics.ServiceLocator
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.gdpr.AnalyticIdUploadManager
import com.jalromex.sleepstories.data.gdpr.PolicyDataSource
import com.jalromex.sleepstories.data.gdpr.PolicyRegulationManager
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.locale.LocaleRepository
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PolicyRegulationManagerFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Explicit types are required here because scope.get() infers what to resolve from the
        // expected type, and an unannotated local gives it nothing to infer from.
        val context: Context = scope.get()
        val localeRepository: LocaleRepository = scope.get()
        val analyticsLoadStatus: AnalyticsLoadStatus = scope.get()
        val policyDataSource: PolicyDataSource = scope.get()
        val appInfoRepository: AppInfoRepository = scope.get()
        val serviceLocator: ServiceLocator = scope.get()
        val analyticIdUploadManager: AnalyticIdUploadManager = scope.get()
        val accountManager: AccountManager = scope.get()
        val platformConfigDataSource: PlatformConfigDataSource = scope.get()
        return PolicyRegulationManager(
                context = context,
                analyticsLoadStatus = analyticsLoadStatus,
                isDataProtectionLocale = localeRepository.isDataProtectionLocale(),
                policyDataSource = policyDataSource,
                appInfoRepository = appInfoRepository,
                behaviourAnalytics = serviceLocator.profileRepository,
                analyticIdUploadManager = analyticIdUploadManager,
                userAnalytics = serviceLocator.storyCompletionRepository,
                accountManager = accountManager,
                platformConfig = platformConfigDataSource
        )
    }
}
