package app.di2

import xt.a

import com.jalromex.sleepstories.networking.restapi.SearchApi
import com.jalromex.sleepstories.networking.restapi.SearchRemoteDataSource

/**
 * The SearchApi passed in is the one NetworkModule registers with no name.
 */
class SearchRemoteDataSourceFactory : (xt.a_2, tt.a_2) -> SearchRemoteDataSource {
    override fun invoke(
        p1: xt.a_2,
        p2: tt.a_2
    ): SearchRemoteDataSource =
        SearchRemoteDataSource(
            p1.a(SearchApi::class, null, null)
        )
}
