/*
 * Assembles a DataCacheManager from nineteen repositories resolved out of the Koin scope, covering
 * content, favourites, playlists, profiles, search, subscriptions, configuration, feature flags
 * and settings. Invoking it makes Koin resolve all nineteen at once, so a missing definition for
 * any one of them makes construction fail.
 */
package app.di2

import com.jalromex.sleepstories.data.DataCacheManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DataCacheManagerFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Named arguments tie each scope.get() to a constructor parameter, so these lines can be
     * reordered without changing which type each one resolves.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
            DataCacheManager(
                    contentRepository = scope.get(),
                    favoritesRepository = scope.get(),
                    recommendedPlaylistRepository = scope.get(),
                    customPlaylistsCacheRepository = scope.get(),
                    subscriptionPlanRepository = scope.get(),
                    appConfigRepository = scope.get(),
                    onboardingRepository = scope.get(),
                    accountCachingRepository = scope.get(),
                    searchCachingRepository = scope.get(),
                    customPlaylistsSuggestionsCacheRepository = scope.get(),
                    profilesCachingRepository = scope.get(),
                    currentProfileRepository = scope.get(),
                    allProfilesCachingRepository = scope.get(),
                    contentDynamicRepository = scope.get(),
                    contentStaticRepository = scope.get(),
                    featureFlagRepository = scope.get(),
                    interactivesRepository = scope.get(),
                    profileIconsCachingRepository = scope.get(),
                    editSettingsRepository = scope.get()
            )
}
