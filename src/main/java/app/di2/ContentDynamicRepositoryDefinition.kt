/*
 * Assembles a ContentDynamicRepository for the Koin container. It takes the content cache and
 * storage sources, the remote ContentDataSource, the current-profile id source, the account
 * source, the in-memory stories source and an Android Handler, all from the scope passed to
 * invoke. Each call returns a new repository.
 */
package app.di2

import android.os.Handler
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.content.ContentDynamicCacheDataSource
import com.jalromex.sleepstories.data.content.ContentDynamicRepository
import com.jalromex.sleepstories.data.content.ContentDynamicStorageDataSource
import com.jalromex.sleepstories.data.content.StoriesInMemoryDataSource
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource
import com.jalromex.sleepstories.networking.restapi.ContentDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContentDynamicRepositoryDefinition : (Scope, ParametersHolder) -> ContentDynamicRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ContentDynamicRepository {
        // The seven lookups are evaluated in argument order. Since all the types differ,
        // reordering them breaks compilation instead of passing the wrong object.
        return ContentDynamicRepository(
              scope.get<ContentDynamicCacheDataSource>()
            , scope.get<ContentDataSource>()
            , scope.get<ContentDynamicStorageDataSource>()
            , scope.get<CurrentProfileIdInMemoryDataSource>()
            , scope.get<AccountDataSource>()
            , scope.get<StoriesInMemoryDataSource>()
            , scope.get<Handler>())
    }
}
