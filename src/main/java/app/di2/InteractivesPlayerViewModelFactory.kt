/*
 * Builds a MatchingInteractiveViewModel from six dependencies resolved from a Koin scope into
 * locals. It uses the same dependency types and the same constructor argument order as the
 * coloring factory.
 */
package app.di2

import app.analytics.ElapsedTimer
import app.analytics.ServiceLocator
import app.analytics.SummaryAnalytics
import app.assets.AssetDownloadManager
import app.matching.MatchingInteractiveViewModel
import com.jalromex.sleepstories.data.filters.InteractivesRepository
import com.jalromex.sleepstories.data.general.AppInfoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InteractivesPlayerViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Dependencies are resolved in this order, not in constructor order
        val interactivesRepository = scope.get<InteractivesRepository>(null, null)
        val appInfoRepository = scope.get<AppInfoRepository>(null, null)
        // Here ServiceLocator is looked up before SummaryAnalytics. The constructor also receives
        // ServiceLocator first and SummaryAnalytics second.
        val serviceLocator = scope.get<ServiceLocator>(null, null)
        val summaryAnalytics = scope.get<SummaryAnalytics>(null, null)
        val assetDownloadManager = scope.get<AssetDownloadManager>(null, null)
        val elapsedTimer = scope.get<ElapsedTimer>(null, null)
        // ElapsedTimer is fetched last but passed third, and InteractivesRepository is fetched
        // first but passed fourth. The named locals keep each value in its intended slot
        // regardless of the lookup order.
        return MatchingInteractiveViewModel(
            serviceLocator,
            summaryAnalytics,
            elapsedTimer,
            interactivesRepository,
            appInfoRepository,
            assetDownloadManager,
        )
    }
}
