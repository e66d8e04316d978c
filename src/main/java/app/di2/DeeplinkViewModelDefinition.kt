/*
 * Builds a DeeplinkViewModel from six dependencies looked up in a Koin scope. The parameters
 * holder is not used.
 */
package app.di2

import app.deeplink.DeeplinkViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.jalromex.sleepstories.data.DataCacheManager
import com.jalromex.sleepstories.data.DeeplinkInMemoryDatasource
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.filters.AccountCachingRepository
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource

class DeeplinkViewModelDefinition : Function2<Scope, ParametersHolder, DeeplinkViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeeplinkViewModel {
        val dataCacheManager: DataCacheManager = scope.get(DataCacheManager::class)
        val appInfoRepository: AppInfoRepository = scope.get(AppInfoRepository::class)
        val accountManager: AccountManager = scope.get(AccountManager::class)
        val accountCachingRepository: AccountCachingRepository = scope.get(AccountCachingRepository::class)
        val deeplinkInMemoryDatasource: DeeplinkInMemoryDatasource = scope.get(DeeplinkInMemoryDatasource::class)
        // The local is named currentProfileIdProvider, but it resolves the in-memory data source
        // type, the same type other definitions here ask for.
        val currentProfileIdProvider: CurrentProfileIdInMemoryDataSource = scope.get(CurrentProfileIdInMemoryDataSource::class)
        // Arguments are positional, so their order must match the DeeplinkViewModel constructor. A
        // swap between slots of different types fails to compile, while a swap between slots that
        // accept the same type would compile and wire the wrong object.
        return DeeplinkViewModel(dataCacheManager, appInfoRepository, accountManager, accountCachingRepository, deeplinkInMemoryDatasource, currentProfileIdProvider)
    }
}
