/*
 * Holds a Koin definition that builds the downloads cache through CacheFactory, and a saver that
 * stores a line-height alignment.
 */
package app.tiles

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.style.LineHeightStyle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.di2.CacheFactory

/**
 * Ignores its parameters and resolves the cache input by the "downloads_cache" qualifier.
 */
val downloadCacheDefinition: Scope.(ParametersHolder) -> Any = {
    CacheFactory.create(get(named("downloads_cache")), 0,
        shouldSerialize = true)
}

// Saves a line-height alignment as its top ratio.
val lineHeightAlignmentSave: (SaverScope, LineHeightStyle.Alignment) -> Any = { _, alignment ->
    alignment.topRatio
}
