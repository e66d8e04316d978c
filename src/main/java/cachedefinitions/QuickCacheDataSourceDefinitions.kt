/*
 * Wraps quickCacheDefinition as an object that a Koin registration can take as its definition
 * function.
 */
package cachedefinitions

import app.tiles.quickCacheDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the "quick_cache_data_source" factory (app.tiles quickCacheDefinition).
 */
class QuickCacheDataSourceDefinitions(val kind: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Scope and parameters pass through unchanged.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = quickCacheDefinition(scope, parameters)
}
