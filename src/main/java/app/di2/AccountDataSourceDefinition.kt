/*
 * Builds a KinesisEventLogger for Koin. invoke pulls the sink, current profile id source, account
 * source, app info, index store and build flavor from the given scope, and gets the Android
 * context through ContextProvider. The parameters holder is never read.
 */
package app.di2

import analytics.KinesisEventLogger
import analytics.KinesisIndexStore
import analytics.LogSink
import app.config.BuildFlavor
import app.di.context.ContextProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource

class AccountDataSourceDefinition : Function2<Scope, ParametersHolder, KinesisEventLogger> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): KinesisEventLogger {
        // Koin's scope.get throws when a type has no definition, so every type requested here must
        // already be registered before this runs.
        return KinesisEventLogger(
            context = ContextProvider.getContext(scope),
            sink = scope.get(LogSink::class),
            currentProfileIdProvider = scope.get(CurrentProfileIdInMemoryDataSource::class),
            accountDataSource = scope.get(AccountDataSource::class),
            appInfoRepository = scope.get(AppInfoRepository::class),
            logStore = scope.get(KinesisIndexStore::class),
            buildFlavor = scope.get(BuildFlavor::class),
        )
    }
}
