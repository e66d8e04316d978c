package app.di2

import com.jalromex.sleepstories.data.referral.ReferralRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ReferralRepositoryDefinition :
    (Scope, ParametersHolder) -> ReferralRepository {
    override fun invoke(p1: Scope, p2: ParametersHolder): ReferralRepository {
        // The type of the single dependency is inferred from the repository's referralDataSource
        // parameter.
        return ReferralRepository(
            referralDataSource = p1.get()
        )
    }

}
