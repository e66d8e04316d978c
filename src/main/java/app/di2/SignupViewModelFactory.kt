/*
 * Builds a SignUpViewModel on each call from fifteen named dependencies fetched from the Koin
 * scope, covering authentication, account caching, locale, policy, subscription and avatar data.
 */
package app.di2

import com.jalromex.sleepstories.ui.account.signup.SignUpViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SignupViewModelFactory : (Scope, ParametersHolder) -> Any {
    /**
     * Because the arguments are named, reordering these lines changes only the lookup order, not
     * which parameter receives which value.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = SignUpViewModel(
        authRepository = scope.get(),
        appInfoRepository = scope.get(),
        accountRepository = scope.get(),
        accountCachingRepository = scope.get(),
        analyticsProvider = scope.get(),
        localeRepository = scope.get(),
        accountManager = scope.get(),
        policyRegulationManager = scope.get(),
        subscriptionServiceManager = scope.get(),
        navigator = scope.get(),
        currentProfileIdDataSource = scope.get(),
        logSink = scope.get(),
        tempAuthRepository = scope.get(),
        registrationScreenConfigRepository = scope.get(),
        avatarRepository = scope.get(),
    )
}
