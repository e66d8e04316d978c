/*
 * Koin definition function that wraps the ContentApi returned by p1.a for ContentApi::class, with
 * two null arguments, in a new CustomPlaylistRemoteDataSource; the parameters holder contributes
 * nothing.
 */
package app.di2

import xt.a

import com.jalromex.sleepstories.networking.restapi.ContentApi
import com.jalromex.sleepstories.networking.restapi.CustomPlaylistRemoteDataSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class CustomPlaylistRemoteDataSourceFactory : (Scope, ParametersHolder) -> CustomPlaylistRemoteDataSource {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): CustomPlaylistRemoteDataSource =
        CustomPlaylistRemoteDataSource(
            p1.a(ContentApi::class, null, null)
        )
}
