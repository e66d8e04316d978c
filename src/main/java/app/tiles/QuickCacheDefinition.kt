package app.tiles

import com.jalromex.sleepstories.domain.TileData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.di2.CacheFactory

/**
 * Resolves the instance bound as "quick_cache" and builds a cache from it without serialization.
 */
val quickCacheDefinition: Scope.(ParametersHolder) -> Any = {
    CacheFactory.create(get(named("quick_cache")), 2,
        shouldSerialize = false)
}

// Lazy list key: each tile is keyed by its id.
val tileIdKey: (Int, TileData) -> Any = { _, tile -> tile.id }
