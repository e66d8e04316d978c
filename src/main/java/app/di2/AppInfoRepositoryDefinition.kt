/*
 * A Koin factory that wraps the scope's AppInfoDataSource in a new AppInfoRepository on each
 * invoke call.
 */
package app.di2

import com.jalromex.sleepstories.data.general.AppInfoDataSource
import com.jalromex.sleepstories.data.general.AppInfoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppInfoRepositoryDefinition : (Scope, ParametersHolder) -> AppInfoRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AppInfoRepository {
        // Koin throws during resolution if no AppInfoDataSource is defined.
        return AppInfoRepository(
            scope.get<AppInfoDataSource>())
    }
}
