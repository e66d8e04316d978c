/*
 * Koin definition function that gives a new SearchRemoteDataSource the SearchApi returned by p1.a
 * for SearchApi::class with two null arguments.
 */
package app.di2

import xt.a

import com.jalromex.sleepstories.networking.restapi.SearchApi
import com.jalromex.sleepstories.networking.restapi.SearchRemoteDataSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class SearchRemoteDataSourceFactory : (Scope, ParametersHolder) -> SearchRemoteDataSource {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): SearchRemoteDataSource =
        SearchRemoteDataSource(
            p1.a(SearchApi::class, null, null)
        )
}
