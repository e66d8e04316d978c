/*
 * Builds a FavoritesRepository for the Koin container. It combines ContentRepository and the
 * remote ContentDataSource with the favorites storage and cache sources, the account source, the
 * in-memory current-profile id and an Android Handler. All seven are fetched from the scope on
 * each invoke, and every call yields a new repository.
 */
package app.di2

import android.os.Handler
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.filters.FavoritesCacheDataSource
import com.jalromex.sleepstories.data.filters.FavoritesRepository
import com.jalromex.sleepstories.data.filters.FavoritesStorageDataSource
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource
import com.jalromex.sleepstories.networking.restapi.ContentDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FavoritesRepositoryDefinition : (Scope, ParametersHolder) -> FavoritesRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): FavoritesRepository {
        // Argument order follows the constructor exactly. A missing definition for any of these
        // types makes Koin throw before the repository is constructed.
        return FavoritesRepository(
              scope.get<ContentRepository>()
            , scope.get<ContentDataSource>()
            , scope.get<FavoritesStorageDataSource>()
            , scope.get<FavoritesCacheDataSource>()
            , scope.get<AccountDataSource>()
            , scope.get<CurrentProfileIdInMemoryDataSource>()
            , scope.get<Handler>())
    }
}
