/*
 * Koin definition function that builds SearchRepositoryImpl from seven values, each fetched with
 * p1.a by class with two null arguments: the Retrofit instance, a search data source, the content
 * repository, recommended playlists, search storage, the search cache and an Android Handler.
 */
package app.di2

import xt.a

import android.os.Handler
import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.filters.RecommendedPlaylistRepository
import com.jalromex.sleepstories.data.filters.SearchCacheDataSource
import com.jalromex.sleepstories.data.filters.SearchStorageDataSource
import com.jalromex.sleepstories.data.search.SearchRepositoryImpl
import com.jalromex.sleepstories.networking.restapi.SearchDataSource
import retrofit2.Retrofit
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class SearchRepositoryFactory : (Scope, ParametersHolder) -> SearchRepositoryImpl {
    /**
     * Arguments are positional and follow SearchRepositoryImpl's constructor order.
     * SearchDataSource and ContentRepository are requested under those exact types, so whatever
     * the scope holds for those types is what gets injected.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): SearchRepositoryImpl =
        SearchRepositoryImpl(
            p1.a(Retrofit::class, null, null),
            p1.a(SearchDataSource::class, null, null),
            p1.a(ContentRepository::class, null, null),
            p1.a(RecommendedPlaylistRepository::class, null, null),
            p1.a(SearchStorageDataSource::class, null, null),
            p1.a(SearchCacheDataSource::class, null, null),
            p1.a(Handler::class, null, null)
        )
}
