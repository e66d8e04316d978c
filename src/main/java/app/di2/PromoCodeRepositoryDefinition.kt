/*
 * A Koin factory that creates a new PromoCodeRepository around the PromoCodeDataSource resolved
 * from the given scope.
 */
package app.di2

import com.jalromex.sleepstories.data.account.PromoCodeDataSource
import com.jalromex.sleepstories.data.account.PromoCodeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PromoCodeRepositoryDefinition : (Scope, ParametersHolder) -> PromoCodeRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): PromoCodeRepository {
        // Koin throws here if no PromoCodeDataSource definition is available.
        return PromoCodeRepository(
            scope.get<PromoCodeDataSource>())
    }
}
