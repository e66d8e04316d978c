package moduledefinitions

import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.io.File

/**
 * Koin definition of the "downloads_cache" cache: downloaded stories are kept in the app's files
 * folder and never evicted.
 */
class DownloadsCacheDefinitions(val kind: Int) : (Scope, ParametersHolder) -> SimpleCache {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SimpleCache =
        SimpleCache(File(scope.androidContext().filesDir, "downloads"), NoOpCacheEvictor(), scope.get<StandaloneDatabaseProvider>())
}
