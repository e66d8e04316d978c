/*
 * Creates a DemoBannerRepository from the AccountManager found in the Koin scope.
 */
package app.di2

import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.account.DemoBannerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DemoBannerRepositoryFactory: Function2<Scope, ParametersHolder, DemoBannerRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DemoBannerRepository {
        // Resolution fails with a Koin exception if no AccountManager is defined.
        val accountManager = scope.get<AccountManager>()
        return DemoBannerRepository(accountManager)
    }
}
