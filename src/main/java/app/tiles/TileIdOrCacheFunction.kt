/*
 * Picks by kind: kind 0 returns the id of the TileData in p2 and ignores p1. Any other kind builds
 * a SimpleCache in the exocache folder of the app cache directory.
 */
package app.tiles

import xt.a

import android.content.Context
import com.jalromex.sleepstories.domain.TileData
import java.io.File
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.NoOpCacheEvictor
import org.koin.core.scope.Scope

class TileIdOrCacheFunction(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val tile = p2 as TileData
            tile.id
        }
        else -> {
            val scope = p1 as Scope
            val androidContext: Context = bs.k_2.a(scope)
            val databaseProvider = StandaloneDatabaseProvider(androidContext)
            val file = File(androidContext.cacheDir, "exocache")
            // NoOpCacheEvictor never removes content. Media3 allows only one open SimpleCache per
            // folder, so this branch must run only once while that cache is in use.
            SimpleCache(file, NoOpCacheEvictor(), databaseProvider)
        }
    }
}
