package cachedefinitions

import app.di2.CacheFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition of the "downloads_cache_data_source" factory: reads the "downloads_cache" cache
 * without writing to it (as app.tiles downloadCacheDefinition).
 */
class DownloadsCacheDataSourceDefinitions(val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        CacheFactory.create(scope.get(named("downloads_cache")), 0, shouldSerialize = true)
}
