/*
 * Koin definition that builds IAPGoogleBillingDataSource from the Scope's Android context,
 * GlobalScope, and the FeatureFlagRepository resolved from that same Scope.
 */
package app.di2

import com.jalromex.sleepstories.data.billing.IAPGoogleBillingDataSource
import com.jalromex.sleepstories.data.feature.FeatureFlagRepository
import kotlinx.coroutines.GlobalScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class IapGoogleBillingFactory : (Scope, ParametersHolder) -> IAPGoogleBillingDataSource {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): IAPGoogleBillingDataSource {
        val scope = p1
        val context = scope.androidContext()
        // This resolve throws if no FeatureFlagRepository is defined. Work launched in GlobalScope
        // is not tied to any screen and is never cancelled along with one.
        val repository = scope.get<FeatureFlagRepository>()
        return IAPGoogleBillingDataSource(
            context,
            GlobalScope,
            repository,
        )
    }
}
