/*
 * Builds a PromoCodeViewModel from the account repository, the ServiceLocator, the account manager
 * and the promo code repository, each resolved by type from the Koin scope.
 */
package app.di2

import app.analytics.ServiceLocator
import promo.PromoCodeViewModel
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.account.AccountRepository
import com.jalromex.sleepstories.data.account.PromoCodeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PromoCodeViewModelDefinition : Function2<Scope, ParametersHolder, PromoCodeViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PromoCodeViewModel {
        val accountRepository = scope.get<AccountRepository>()
        val serviceLocator = scope.get<ServiceLocator>()
        val accountManager = scope.get<AccountManager>()
        val promoCodeRepository = scope.get<PromoCodeRepository>()
        // Passed positionally in resolution order. AccountRepository and AccountManager are
        // separate bindings, and both are required.
        return PromoCodeViewModel(
            accountRepository,
            serviceLocator,
            accountManager,
            promoCodeRepository,
        )
    }
}
