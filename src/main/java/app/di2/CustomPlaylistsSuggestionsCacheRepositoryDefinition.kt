/*
 * Lets Koin build a CustomPlaylistsSuggestionsCacheRepository, taking each of its seven
 * dependencies from the given scope.
 */
package app.di2

import com.jalromex.sleepstories.data.filters.CustomPlaylistsSuggestionsCacheRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CustomPlaylistsSuggestionsCacheRepositoryDefinition :
    (Scope, ParametersHolder) -> CustomPlaylistsSuggestionsCacheRepository {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): CustomPlaylistsSuggestionsCacheRepository {
        // p2 is never read, so values passed through parametersOf where this repository is
        // requested do not change the result.
        return CustomPlaylistsSuggestionsCacheRepository(
            contentRepository = p1.get(),
            contentDataSource = p1.get(),
            customPlaylistsSuggestionsStorageDataSource = p1.get(),
            accountDataSource = p1.get(),
            cachingDataSource = p1.get(),
            currentProfileIdInMemoryDataSource = p1.get(),
            handler = p1.get()
        )
    }

}
