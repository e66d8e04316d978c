/*
 * Koin definition that wraps the ContentApi from the given Scope in a ContentRemoteDataSource.
 */
package app.di2

import com.jalromex.sleepstories.networking.restapi.ContentApi
import com.jalromex.sleepstories.networking.restapi.ContentRemoteDataSource
import org.koin.core.scope.Scope

class ContentRemoteFactory : Function2<Any, Any, Any?> {
    override operator fun invoke(p1: Any, p2: Any): Any? = ContentRemoteDataSource((p1 as Scope).get<ContentApi>())
}
