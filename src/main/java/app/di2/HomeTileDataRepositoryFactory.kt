/*
 * Gathers the nine collaborators a HomeTileDataRepository needs and passes them to its
 * constructor. They are favorites storage, interactives, content, play scheduling, header data,
 * demo banner, last played, story downloads and app config. Every dependency is looked up by type
 * from the same scope, one after another, and the first missing definition stops construction with
 * a Koin exception.
 */
package app.di2

import com.jalromex.sleepstories.data.LastPlayedRepository
import com.jalromex.sleepstories.data.account.DemoBannerRepository
import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.download.StoryDownloadRepository
import com.jalromex.sleepstories.data.filters.FavoritesStorageDataSource
import com.jalromex.sleepstories.data.filters.HeaderDataRepository
import com.jalromex.sleepstories.data.filters.HomeTileDataRepository
import com.jalromex.sleepstories.data.filters.InteractivesRepository
import com.jalromex.sleepstories.data.version.AppConfigRepository
import com.jalromex.sleepstories.domain.playtimer.PlayScheduleManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HomeTileDataRepositoryFactory : Function2<Scope, ParametersHolder, HomeTileDataRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): HomeTileDataRepository {
        val favoritesStorageDataSource = scope.get<FavoritesStorageDataSource>()
        val interactivesRepository = scope.get<InteractivesRepository>()
        val contentRepository = scope.get<ContentRepository>()
        // PlayScheduleManager comes from the domain layer, unlike the data-layer repositories
        // resolved around it.
        val playScheduleManager = scope.get<PlayScheduleManager>()
        val headerDataRepository = scope.get<HeaderDataRepository>()
        // If DemoBannerRepository is registered through DemoBannerRepositoryFactory, this lookup
        // also resolves an AccountManager.
        val demoBannerRepository = scope.get<DemoBannerRepository>()
        val lastPlayedRepository = scope.get<LastPlayedRepository>()
        val storyDownloadRepository = scope.get<StoryDownloadRepository>()
        val appConfigRepository = scope.get<AppConfigRepository>()

        // Nine positional arguments follow, with a trailing comma. Reordering them silently swaps
        // values only when adjacent parameter types match, and otherwise fails to compile.
        return HomeTileDataRepository(
            favoritesStorageDataSource,
            interactivesRepository,
            contentRepository,
            playScheduleManager,
            headerDataRepository,
            demoBannerRepository,
            lastPlayedRepository,
            storyDownloadRepository,
            appConfigRepository,
        )
    }
}
