package moduledefinitions

import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.DownloadManager
import downloads.StoryDownloadService
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import java.util.concurrent.Executor

/**
 * Koin definition of the "download_manager" DownloadManager: it downloads into the
 * "downloads_cache" cache through the registered data source factory, each download on its own
 * thread, and reports every change to the download tracker.
 */
class DownloadManagerDefinitions(val kind: Int) : (Scope, ParametersHolder) -> DownloadManager {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DownloadManager =
        DownloadManager(
            scope.androidContext(),
            scope.get<StandaloneDatabaseProvider>(),
            scope.get<SimpleCache>(named("downloads_cache")),
            scope.get<DefaultDataSource.Factory>(),
            Executor { it.run() },
        ).apply { addListener(scope.get<StoryDownloadService>()) }
}
