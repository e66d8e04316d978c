/*
 * Wires a ContentStaticRepository from seven scope lookups covering a cache source, a remote
 * content source, a storage source, account data, an in-memory stories source, an Android Handler
 * and a Lottie source. The constructor receives them by position, so any change to its signature
 * must be mirrored in the argument list here.
 */
package app.di2

import android.os.Handler
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.content.ContentStaticCacheDataSource
import com.jalromex.sleepstories.data.content.ContentStaticRepository
import com.jalromex.sleepstories.data.content.ContentStaticStorageDataSource
import com.jalromex.sleepstories.data.content.StoriesInMemoryDataSource
import com.jalromex.sleepstories.networking.LottieDataSource
import com.jalromex.sleepstories.networking.restapi.ContentDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContentStaticRepositoryFactory: Function2<Scope, ParametersHolder, ContentStaticRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ContentStaticRepository {
        val contentStaticCacheDataSource = scope.get<ContentStaticCacheDataSource>()
        // The ContentDataSource type is held under a name marking it as the remote source, apart
        // from the cache and storage sources.
        val contentRemoteDataSource = scope.get<ContentDataSource>()
        val contentStaticStorageDataSource = scope.get<ContentStaticStorageDataSource>()
        val accountDataSource = scope.get<AccountDataSource>()
        val inMemoryDataSource = scope.get<StoriesInMemoryDataSource>()
        // The Handler is resolved by type with no qualifier, so the repository gets whatever
        // single Handler definition the scope supplies.
        val coreThreadHandler = scope.get<Handler>()
        val lottieDataSource = scope.get<LottieDataSource>()
        return ContentStaticRepository(
            contentStaticCacheDataSource,
            contentRemoteDataSource,
            contentStaticStorageDataSource,
            accountDataSource,
            inMemoryDataSource,
            coreThreadHandler,
            lottieDataSource
        )
    }
}
