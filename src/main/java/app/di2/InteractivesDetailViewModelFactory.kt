/*
 * Builds a ColoringViewModel2 in two steps. It first resolves six dependencies from a Koin scope
 * into locals, then passes them to the constructor in a different order.
 */
package app.di2

import app.analytics.ElapsedTimer
import app.analytics.ServiceLocator
import app.analytics.SummaryAnalytics
import app.assets.AssetDownloadManager
import app.coloring.ColoringViewModel2
import com.jalromex.sleepstories.data.filters.InteractivesRepository
import com.jalromex.sleepstories.data.general.AppInfoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InteractivesDetailViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Dependencies are resolved in this order, not in constructor order
        val interactivesRepository = scope.get<InteractivesRepository>(null, null)
        val appInfoRepository = scope.get<AppInfoRepository>(null, null)
        // SummaryAnalytics is resolved before ServiceLocator here, yet ServiceLocator is the first
        // constructor argument.
        val summaryAnalytics = scope.get<SummaryAnalytics>(null, null)
        val serviceLocator = scope.get<ServiceLocator>(null, null)
        val assetDownloadManager = scope.get<AssetDownloadManager>(null, null)
        val elapsedTimer = scope.get<ElapsedTimer>(null, null)
        // The constructor takes ServiceLocator, SummaryAnalytics and ElapsedTimer first, then the
        // two repositories and AssetDownloadManager. Because the values sit in named locals,
        // reordering the lookups above changes only when each binding is fetched, not which slot
        // it fills.
        return ColoringViewModel2(
            serviceLocator,
            summaryAnalytics,
            elapsedTimer,
            interactivesRepository,
            appInfoRepository,
            assetDownloadManager,
        )
    }
}
